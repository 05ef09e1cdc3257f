package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.TrackingActivity;

import m1.p_2;
import m1.t_2;

public class TrackingErrorListener3 implements p_2.a_2 {

    public final TrackingActivity activity;

    public TrackingErrorListener3(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t_2 error) {
        // On error this only dismisses the search dialog and logs; the user sees no message.
        activity.searchDialog.dismiss();
        Log.e("VOLLEY", error.toString());
    }
}
