/*
 * Handles a choice from the profile photo dialog by matching the tapped item's text. Take Photo
 * launches the camera, with its output written to a FileProvider URI for a new file from
 * createImageFile. Choose Image from Gallery launches an image picker, and Cancel closes the
 * dialog. Results come back to the activity's onActivityResult with the matching request code.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.oblanor.niloyhero.activity.ProfileNewActivity;

import java.io.File;
import java.io.IOException;

public class ProfilePhotoDialogListener implements DialogInterface.OnClickListener {

    public final ProfileNewActivity activity;
    public final CharSequence items[];

    public ProfilePhotoDialogListener(ProfileNewActivity activity, CharSequence items[]) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matching is by label text, so items must contain exactly these strings; any other label
        // does nothing.
        if (items[item].equals("Take Photo")) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = activity.createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.i("ProfileActivity", "Error");
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(activity,
                            "com.sanat.oblanor.niloyhero.fileprovider", photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    activity.startActivityForResult(takePictureIntent, 10);
                }
            }

        } else if (items[item].equals("Choose Image from Gallery")) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // galleryRequestCode lets the activity tell gallery results apart from camera results.
            activity.startActivityForResult(intent, activity.galleryRequestCode);
        } else if (items[item].equals("Cancel")) {
            dialog.dismiss();
        }

    }
}
