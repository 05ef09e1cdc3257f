/*
 * Registers a new user from the OTP screen. It checks the email field, the password and its
 * length, the network and the privacy checkbox, then builds a UserInfo and enqueues insertUser
 * with an OtpResponseCallback. Only the first failing check shows a toast, and nothing is sent
 * unless every check passes.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import app.model.UserInfo;

import com.oblanor.niloyhero.activity.OTPActivity;

public class OtpSubmitListener implements View.OnClickListener {

    public final OTPActivity activity;

    public OtpSubmitListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.emailInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Mobile Number", Toast.LENGTH_LONG).show();
        } else if (activity.passwordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Password", Toast.LENGTH_LONG).show();
        } else if (activity.passwordInput.getEditText().getText().toString().trim().length() < 4) {
            Toast.makeText(activity, "Use min 4 characters for password.", Toast.LENGTH_LONG).show();
        } else if (OTPActivity.isNetworkAvailable(activity)) {
            if (activity.privacyCheckBox.isChecked()) {
                Log.i("OTPActivity", "insertUser: ");
                activity.progressDialog.setMessage("Please wait...");
                // The dialog stays open after this method returns; this listener never dismisses
                // it.
                activity.progressDialog.show();
                UserInfo user = new UserInfo();
                user.setName(activity.nameInput.getEditText().getText().toString().trim());
                user.setEmail(activity.emailInput.getEditText().getText().toString().trim());
                // The email text is used as both email and username, so the two fields always hold
                // the same trimmed value.
                user.setUsername(activity.emailInput.getEditText().getText().toString().trim());
                user.setPassword(activity.passwordInput.getEditText().getText().toString().trim());
                ApiClient.getClient().create(ApiService.class).insertUser(user).enqueue(new OtpResponseCallback(activity));
            } else {
                Toast.makeText(activity, "Please agree Acme Motor's terms of Use and Privacy Policy", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }
}
