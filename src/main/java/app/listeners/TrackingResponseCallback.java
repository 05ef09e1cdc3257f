/*
 * Volley listener that parses the tracking reply with Gson into a TrackingResponse. When status is
 * 0 it zooms the tracking map to that location, and any other status shows a toast. The search
 * dialog is dismissed whether parsing succeeds or throws.
 */
package app.listeners;

import com.google.gson.GsonBuilder;
import com.android.volley.Response;
import android.util.Log;
import android.widget.Toast;

import app.model.TrackingResponse;

import com.oblanor.niloyhero.activity.TrackingActivity;


public class TrackingResponseCallback implements Response.Listener {

    public final TrackingActivity activity;

    public TrackingResponseCallback(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        TrackingResponse gpsDevice;
        try {
            Log.i("TrackingActivity", "onResponse: " + response);
            // An empty response makes Gson return null, so getStatus throws and the catch block
            // still dismisses the dialog.
            gpsDevice = new GsonBuilder().create().fromJson(response, TrackingResponse.class);
            if (gpsDevice.getStatus() == 0) {
                TrackingActivity.mapZoomToLocation(activity, gpsDevice);
            } else {
                Toast.makeText(activity, "Device location not found.", Toast.LENGTH_LONG).show();
            }
            activity.searchDialog.dismiss();
        } catch (Exception e) {
            Log.i("TrackingActivity", "onResponse: " + e);
            activity.searchDialog.dismiss();
            e.printStackTrace();
        }

    }
}
