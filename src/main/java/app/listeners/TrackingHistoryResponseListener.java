/*
 * Parses the device-login reply for the tracking history screen with Gson. When its code is 0, the
 * reply goes to requestTrackingRecords to fetch the records. Otherwise the pending dialog is
 * closed and a "not found" toast is shown.
 */
package app.listeners;

import android.widget.Toast;

import app.model.DeviceLoginResponse;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingHistoryResponseListener implements Response.Listener {

    public final TrackingHistoryOnMapActivity activity;

    public TrackingHistoryResponseListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener type delivers the response as an Object, so it is cast to the JSON
        // string.
        String responseJson = (String) response;
        try {
            Gson gson = new GsonBuilder().create();
            final DeviceLoginResponse deviceLoginResponse = gson.fromJson(responseJson, DeviceLoginResponse.class);
            // On code 0 the pending dialog is left open here for the records request that follows.
            if (deviceLoginResponse.getCode() == 0) {
                TrackingHistoryOnMapActivity.requestTrackingRecords(activity, deviceLoginResponse);
            } else {
                activity.pendingDialog.dismiss();
                Toast.makeText(activity, "Tracking history not found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A parse error, or a null result from empty input, closes the dialog so it is not
            // left showing.
            activity.pendingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
