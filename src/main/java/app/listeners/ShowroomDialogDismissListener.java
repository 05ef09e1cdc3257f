/*
 * Dialog button handler that only closes the dialog; the activity passed to the constructor is not
 * kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class ShowroomDialogDismissListener implements DialogInterface.OnClickListener {
    public ShowroomDialogDismissListener(ShowroomOnMapActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
