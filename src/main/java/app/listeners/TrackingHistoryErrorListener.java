/*
 * Volley error handler for the tracking-history screen. It closes the activity's pending progress
 * dialog and logs the error under the "VOLLEY" tag, with no message to the user.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingHistoryErrorListener implements Response.ErrorListener{

    public final TrackingHistoryOnMapActivity activity;

    public TrackingHistoryErrorListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // pendingDialog must already be set on the activity when this runs, or this call throws.
        activity.pendingDialog.dismiss();
        Log.e("VOLLEY", requestError.toString());
    }

}
