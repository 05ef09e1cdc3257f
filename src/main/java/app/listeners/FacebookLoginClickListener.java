/*
 * Starts a Facebook login with email and public-profile read permissions when the button is
 * clicked. The outcome is routed to FacebookLoginCallback through a CallbackManager that is
 * created fresh and stored on the activity.
 */
package app.listeners;

import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.oblanor.niloyhero.activity.LoginActivity;

import java.util.Arrays;

/**
 * Click listener for Facebook login button.
 */
public class FacebookLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public FacebookLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callbackManager = CallbackManager.Factory.create();
        // Start from a clean session before registering the login callback
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(activity.callbackManager, new FacebookLoginCallback(activity));
        try {
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(new String[]{"email", "public_profile"}));
        } catch (Exception e) {
            // A failure to start the login is only printed, and the user sees no message.
            e.printStackTrace();
        }
    }
}
