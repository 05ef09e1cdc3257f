package app.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;

import com.oblanor.niloyhero.activity.TrackingActivity;


public class TrackingErrorListener3 implements Response.ErrorListener {

    public final TrackingActivity activity;

    public TrackingErrorListener3(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error this only dismisses the search dialog and logs; the user sees no message.
        activity.searchDialog.dismiss();
        Log.e("VOLLEY", error.toString());
    }
}
