/*
 * Volley error listener for the tracking screen. It closes the activity's search dialog and writes
 * the error's text to the error log under the VOLLEY tag.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;

import com.oblanor.niloyhero.activity.TrackingActivity;


public class TrackingDeviceLoginErrorListener implements Response.ErrorListener {

    public final TrackingActivity activity;

    public TrackingDeviceLoginErrorListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any request error closes the search dialog. The user gets no message, only a log.
        activity.searchDialog.dismiss();
        // VolleyError's toString includes its class name, so timeouts, network errors and server
        // errors can be told apart in the log.
        Log.e("VOLLEY", error.toString());
    }
}
