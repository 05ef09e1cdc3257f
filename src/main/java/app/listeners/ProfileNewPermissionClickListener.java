/*
 * Starts picking a profile photo when clicked. On Android 6.0 and later it first requests camera
 * permissions; on older versions it goes straight to the photo source dialog.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileNewPermissionClickListener implements View.OnClickListener {

    public final ProfileNewActivity activity;

    public ProfileNewPermissionClickListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestCameraPermissions();
        } else {
            activity.showPhotoSourceSelectionDialog();
        }
    }
}
