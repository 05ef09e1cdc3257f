/*
 * Dialog button handler that asks the system for fine location permission on behalf of the
 * tracking activity.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.oblanor.niloyhero.activity.TrackingActivity;

public class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final TrackingActivity activity;

    public LocationPermissionClickListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result comes back to the activity's onRequestPermissionsResult with this request
        // code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11234);
    }
}
