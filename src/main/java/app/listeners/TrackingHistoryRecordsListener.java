/*
 * Volley success listener for the tracking history map. It takes the response text, parses it with
 * Gson into a TrackingHistoryResponse, and passes the records to
 * TrackingHistoryOnMapActivity.drawHistoryRoute when the status code is 0 and at least one record
 * exists. Otherwise it shows a not-found toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.TrackingHistoryResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

/**
 * Raw Volley listener. The cast below assumes the request delivers a String, as a StringRequest
 * does.
 */
public class TrackingHistoryRecordsListener implements Response.Listener {

    private static final String TAG = "TrackingHistoryActivity";

    public final TrackingHistoryOnMapActivity activity;

    public TrackingHistoryRecordsListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;

        try {

            Log.i(TAG, "onResponse: " + response);

            // Gson returns null for an empty response, which then throws at the status check and
            // falls into the catch. For example, a nonzero code, or code 0 with an empty record
            // list, both end at the toast.
            Gson gson = new GsonBuilder().create();
            // The whole response is parsed into one object; malformed JSON throws and is caught
            // below.
            final TrackingHistoryResponse history = gson.fromJson(response, TrackingHistoryResponse.class);

            // A status code of 0 is the only case that draws a route.
            if (history.getStatusCode() == 0 && !history.getRecords().isEmpty()) {

                Log.i(TAG, "onResponse: " + history.getRecords().size());
                // get(0) cannot go out of range, because the condition above needs a non-empty
                // list.
                Log.i(TAG, "onResponse: " + history.getRecords().get(0).getDeviceName());

                TrackingHistoryOnMapActivity.drawHistoryRoute(activity, history.getRecords());

            } else {
                Toast.makeText(activity, "Tracking history not found.", Toast.LENGTH_LONG).show();
            }

            // The dialog is dismissed on both branches and again in the catch, so it cannot stay
            // open after a response.
            activity.pendingDialog.dismiss();
        } catch (Exception e) {
            activity.pendingDialog.dismiss();
            // Parse and drawing errors only print a stack trace, and the user sees no toast in
            // that case.
            e.printStackTrace();
        }
    }

}
