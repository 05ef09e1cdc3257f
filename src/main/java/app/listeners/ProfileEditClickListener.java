/*
 * Opens the profile edit screen when clicked, passing the profile screen's current user under the
 * "UserModel" key.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.oblanor.niloyhero.activity.ProfileEditActivity;
import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileEditClickListener implements View.OnClickListener {

    public final ProfileNewActivity activity;

    public ProfileEditClickListener(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("ProfileActivity", "profileEdit: ");
        Intent intent = new Intent(activity, ProfileEditActivity.class);
        Bundle bundle = new Bundle();
        // userModel is read at click time, so if it is null at that moment, the edit screen
        // receives a null extra.
        bundle.putSerializable("UserModel", activity.userModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
