/*
 * Submit handler for the last password reset step. It requires both password fields, checks that
 * they match, and sends the mobile number and new password to the reset endpoint.
 * PasswordResetCallback handles the reply.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;

import com.oblanor.niloyhero.activity.ResetPasswordActivity;
import app.api.ApiClient;

public class ResetPasswordSubmitClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordSubmitClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Fields are trimmed first, so one holding only spaces counts as empty.
        if (activity.newPasswordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter New Password", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.confirmPasswordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Confirm Password", Toast.LENGTH_LONG).show();
            return;
        }
        // The comparison is exact and case-sensitive after trimming, so "abc " matches "abc" but
        // "Abc" does not.
        if (activity.newPasswordInput.getEditText().getText().toString().trim().equals(activity.confirmPasswordInput.getEditText().getText().toString().trim())) {

            if (ResetPasswordActivity.isNetworkAvailable(activity)) {
                // The mobile number is read from the input field, not from the request saved by
                // the send-OTP step.
                String mobileNumber = activity.mobileInput.getEditText().getText().toString().trim();
                String newPassword = activity.newPasswordInput.getEditText().getText().toString().trim();
                Log.i("PasswordResetActivity", "sendOtpRequest: ");
                activity.progressDialog.setMessage("Verifying OTP");
                activity.progressDialog.show();
                ApiClient.getClient().create(ApiService.class)
                        .resetPassword(mobileNumber, newPassword).enqueue(new PasswordResetCallback(activity));
            } else {
                // Without a network no request is made and the dialog stays hidden.
                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "New Password and confirm Password are not same", Toast.LENGTH_LONG).show();
        }
    }
}
