/*
 * Login-screen click handler that gives the activity a new SessionManager in userPreferences, then
 * opens OTPActivity with a "come" extra of "mobile" in a Bundle.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.OTPActivity;
import session.SessionManager;

public class OtpClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public OtpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A new SessionManager replaces any earlier one on every click.
        activity.userPreferences = new SessionManager(activity.getApplicationContext());

        Intent intent = new Intent(activity, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come","mobile");
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
