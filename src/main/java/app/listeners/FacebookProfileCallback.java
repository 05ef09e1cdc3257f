/*
 * Takes the Graph profile reply and starts OTPActivity with the name and email as extras, plus a
 * come extra whose value is facebook.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.OTPActivity;

import org.json.JSONObject;

/**
 * Receives the Facebook profile and opens the sign-up screen with its name and email.
 */
public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LoginActivity activity;

    public FacebookProfileCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(JSONObject profile, GraphResponse response) {
        Intent otpActivityIntent = new Intent(activity, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come", "facebook");
        // optString returns an empty string rather than null when a field is absent, so both
        // extras are always set.
        bundle.putString("name", profile.optString("name"));
        bundle.putString("email", profile.optString("email"));
        otpActivityIntent.putExtras(bundle);
        activity.startActivity(otpActivityIntent);
    }
}
