package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.TrackingActivity;

import m1.p_2;
import m1.t_2;

public class TrackingErrorListener2 implements p_2.a_2 {

    public final TrackingActivity activity;

    public TrackingErrorListener2(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t_2 error) {
        // Any request error closes the search dialog. The user gets no message, only a log.
        activity.searchDialog.dismiss();
        Log.e("VOLLEY", error.toString());
    }
}
