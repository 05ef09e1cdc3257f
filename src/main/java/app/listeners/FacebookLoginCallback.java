/*
 * Receives the outcome of a Facebook login for LoginActivity. Success starts a Graph request for
 * the user's own profile, whose answer FacebookProfileCallback handles. Cancel and error only show
 * a short toast.
 */
package app.listeners;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.oblanor.niloyhero.activity.LoginActivity;

/**
 * The Facebook login's result: on success the profile's name and email are asked for.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginActivity activity;

    public FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(activity));
        Bundle parameters = new Bundle();
        // Limits the reply to the name and email fields, the two values the profile callback
        // reads.
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);
        // Runs off the calling thread; onSuccess returns before the profile arrives.
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, "Facebook login cancelled.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity, "Facebook login failed. " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
