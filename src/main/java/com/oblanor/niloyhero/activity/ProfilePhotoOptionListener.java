package com.oblanor.niloyhero.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ProfilePhotoOptionListener implements DialogInterface.OnClickListener{

    public final ProfileNewActivity.ProfileAdapter owner;
    public final CharSequence[] options;

    public ProfilePhotoOptionListener(ProfileNewActivity.ProfileAdapter owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Options are matched by their exact text, so these strings must match the labels shown in
        // the dialog.
        if (options[which].equals("Take Photo")) {
            // *** Camera Logic ***
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(owner.activity.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                // If the file cannot be created, photoFile stays null, the camera is not
                // launched and a toast says so.
                try {
                    photoFile = owner.activity.createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.i("ProfieAdapterNew", "Error");
                    Toast.makeText(owner.activity, "The photo file could not be created.", Toast.LENGTH_LONG).show();

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority must match the file provider declared for the app, or no
                    // shareable URI can be made.
                    Uri photoURI = FileProvider.getUriForFile(owner.activity.getApplicationContext(),
                            "com.example.oblanor.niloyhero.profile",
                            photoFile);
                    // With EXTRA_OUTPUT the camera writes the full image to this URI instead of
                    // returning it in the result.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Request code 10 must match the code checked when the camera result arrives.
                    owner.activity.startActivityForResult(takePictureIntent, 10);
                }
            }

        } else if (options[which].equals("Choose Image from Gallery")) {
            // *** Gallery Logic ***
            Intent pickPhoto = new Intent();
            // Any image type is accepted; the chosen item comes back tagged with
            // galleryRequestCode.
            pickPhoto.setType("image/*");
            pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
            owner.activity.startActivityForResult(
                    pickPhoto, owner.activity.galleryRequestCode
            );
        } else if (options[which].equals("Cancel")) {
            // *** Cancel Logic ***
            dialog.dismiss();
        }
    }
}
