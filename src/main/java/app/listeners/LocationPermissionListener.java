/*
 * Dialog button handler that asks the system for coarse and fine location permission on behalf of
 * the showroom screen.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import com.oblanor.niloyhero.activity.ShowRoomActivity;

public class LocationPermissionListener implements DialogInterface.OnClickListener {

    public final ShowRoomActivity activity;

    public LocationPermissionListener(ShowRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Both permissions are asked for in one request. The result returns to the activity tagged
        // with activity.requestCode. Any button of the dialog this is attached to triggers it,
        // because which is not read.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, activity.requestCode);

    }
}
