/*
 * Dialog button handler on the showroom map screen that asks the system for fine location
 * permission. The result reaches the activity's onRequestPermissionsResult with request code
 * 11234.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final ShowroomOnMapActivity activity;

    public LocationPermissionDialogListener(ShowroomOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 11234);
    }
}
