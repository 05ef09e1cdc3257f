package androidx.appcompat.widget;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;

/**
 * The app's own small helpers that its screens call under this name.
 */
public class r0_2 {
    public static View e(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Shows the progress dialog and returns the server calls of the given service. */
    public static <T> T f(ProgressDialog dialog, Class<T> service) {
        dialog.show();
        return ApiClient.getClient().create(service);
    }

    public static StringBuilder k(String text) {
        return new StringBuilder().append(text);
    }

    public static void m(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
