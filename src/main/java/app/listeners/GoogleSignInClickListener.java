/*
 * On click, builds default sign-in options that also ask for the user's email, stores the
 * resulting client on the activity, and launches its sign-in intent through the activity's
 * launcher, which receives the result.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.oblanor.niloyhero.activity.LoginActivity;

/**
 * Click listener for Google SignIn button.
 */
public class GoogleSignInClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        activity.signInClient = GoogleSignIn.getClient(activity, gso);
        activity.signInLauncher.launch(activity.signInClient.getSignInIntent(), null);
    }
}
