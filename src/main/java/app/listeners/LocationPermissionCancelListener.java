/*
 * Dialog button handler whose click dismisses its dialog, whichever button id was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.oblanor.niloyhero.activity.ShowRoomActivity;

/**
 * Only closes the dialog. The activity argument is not stored.
 */
public class LocationPermissionCancelListener implements DialogInterface.OnClickListener {

    public LocationPermissionCancelListener(ShowRoomActivity activity) {
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
