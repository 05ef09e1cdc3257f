/*
 * Sets profileImage from activity.galleryBitmap when run() is called, so it shows whatever bitmap
 * that field holds at that moment, not the one present at construction.
 */
package app.listeners;

import android.net.Uri;

import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileImageRunnable implements Runnable {

    public final ProfileNewActivity activity;
    public final Uri imageUri;

    public ProfileImageRunnable(ProfileNewActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        activity.profileImage.setImageBitmap(activity.galleryBitmap);
    }
}
