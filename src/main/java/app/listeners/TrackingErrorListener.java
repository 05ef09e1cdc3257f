/*
 * Volley error handler for tracking-history requests. It closes the activity's pending dialog and
 * logs the error under the VOLLEY tag, showing no message to the user.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingErrorListener implements Response.ErrorListener {

    public final TrackingHistoryOnMapActivity activity;

    public TrackingErrorListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.pendingDialog.dismiss();
        Log.e("VOLLEY", error.toString());
    }
}
