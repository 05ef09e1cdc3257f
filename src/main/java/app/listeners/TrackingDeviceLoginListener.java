/*
 * Parses a JSON device login reply for the tracking screen. Code 0 stores the device name and asks
 * the screen for that device's last position, while any other code or a parse error closes the
 * search dialog.
 */
package app.listeners;

import com.google.gson.GsonBuilder;
import com.android.volley.Response;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.TrackingActivity;

import app.model.DeviceLoginResponse;

public class TrackingDeviceLoginListener implements Response.Listener {

    public final TrackingActivity activity;

    public TrackingDeviceLoginListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        try {
            DeviceLoginResponse deviceLoginResponse = new GsonBuilder().create().fromJson(json, DeviceLoginResponse.class);
            // Only code 0 counts as a successful login, and this path does not dismiss the search
            // dialog.
            if (deviceLoginResponse.getCode() == 0) {
                activity.deviceName = deviceLoginResponse.getDeviceName();
                TrackingActivity.lastPositionDevice(activity, deviceLoginResponse.getDeviceName());
            } else{
                activity.searchDialog.dismiss();
                Toast.makeText(activity, "Device login failed", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            activity.searchDialog.dismiss();
            e.printStackTrace();
        }
    }

}
