/*
 * Dialog button handler that only dismisses the dialog; the adapter passed in is not kept.
 */
package com.oblanor.niloyhero.activity;

import android.content.DialogInterface;

public class ProfileCancelListener implements DialogInterface.OnClickListener{

    public ProfileCancelListener(ProfileNewActivity.ProfileAdapter owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
