/*
 * Decides where the guest entry on LoginActivity leads, using a flag and profile values stored
 * through SessionManager. A verified guest goes straight to GuestDashboardActivity carrying the
 * saved id, name, mobile and user name. Otherwise OTPActivity opens with a "come" extra set to
 * "guest".
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import session.SessionManager;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;
import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.OTPActivity;

public class LoginOtpClickListener implements View.OnClickListener{
    public final LoginActivity activity;
    public LoginOtpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new SessionManager is made on each click and stored on the activity, replacing any
        // earlier one.
        activity.userPreferences = new SessionManager(activity.getApplicationContext());
        // Defaults to false when never stored, so a first-time user is sent to OTP verification.
        boolean isOtpVerify = activity.userPreferences.preferences.getBoolean("IsOtpVerify", false);

        // Missing values default to empty strings, which are passed on as they are.
        String id = activity.userPreferences.preferences.getString("Id", "");
        String name = activity.userPreferences.preferences.getString("Name", "");
        String mobile = activity.userPreferences.preferences.getString("Mobile", "");
        String login = activity.userPreferences.preferences.getString("UserName", "");
        Intent intent;
        //If Otp Verification done. Open Dashboard
        if (isOtpVerify){
            intent=new Intent(activity, GuestDashboardActivity.class);
            Bundle bundle = new Bundle();
            // The value stored under "Id" is passed under "ID"; the other keys match their stored
            // names.
            bundle.putString("ID",id);
            bundle.putString("Name",name);
            bundle.putString("Mobile",mobile);
            bundle.putString("UserName",login);
            intent.putExtras(bundle);
        }
        else {
            //If OTP not verified, Send to verify code.
            intent=new Intent(activity, OTPActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come","guest");
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
