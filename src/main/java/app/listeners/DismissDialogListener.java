/*
 * Dialog button handler that only closes the dialog it is attached to; the activity passed to the
 * constructor is not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.oblanor.niloyhero.activity.TrackingActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(TrackingActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
