/*
 * Dialog button handler that asks at runtime for camera and external storage read access through
 * the adapter's activity.
 */
package com.oblanor.niloyhero.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

public class ProfilePermissionListener implements DialogInterface.OnClickListener{

    public final ProfileNewActivity.ProfileAdapter owner;

    public ProfilePermissionListener(ProfileNewActivity.ProfileAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runtime permission requests exist only from API 23, so on older levels the click does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            owner.activity.requestPermissions(new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }
    }
}
