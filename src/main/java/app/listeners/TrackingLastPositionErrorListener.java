/*
 * Volley error listener for the tracking screen. It closes the activity's search dialog so the
 * screen is not left waiting after a failed request, and logs the error under the VOLLEY tag.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;

import com.oblanor.niloyhero.activity.TrackingActivity;


public class TrackingLastPositionErrorListener implements Response.ErrorListener {

    public final TrackingActivity activity;

    public TrackingLastPositionErrorListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error this only dismisses the search dialog and logs; the user sees no message.
        activity.searchDialog.dismiss();
        Log.e("VOLLEY", error.toString());
    }
}
