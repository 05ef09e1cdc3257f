/*
 * Verify button handler for the password reset OTP. It rejects an empty or non-digit code.
 * Otherwise it sends the code with the mobile number from the activity's request, which
 * ResetPasswordSendOtpCallback saved, and passes the reply to ResetPasswordVerifyCallback.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.ResetPasswordActivity;
import app.api.ApiClient;

public class ResetPasswordVerifyClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordVerifyClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // The field is trimmed first, so one holding only spaces counts as empty.
        if (activity.otpInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter valid OTP.", Toast.LENGTH_LONG).show();

            return;
        }
        //check verification
        if (activity.otpInput.getEditText().getText().toString().trim().matches("\\d+")) {

            OtpVerification otpVerification = new OtpVerification();
            otpVerification.setOtp(Integer.parseInt(activity.otpInput.getEditText().getText().toString().trim()));
            // activity.request must already hold the reply from the send-OTP step, because its
            // name and mobile number are read here.
            otpVerification.setName(activity.request.getName());
            otpVerification.setIsVerified(true);
            otpVerification.setToMobileNumber(activity.request.getToMobileNumber());

            //send verification request and get response
            if (ResetPasswordActivity.isNetworkAvailable(activity)) {
                Log.i("PasswordResetActivity", "sendOtpRequest: ");
                // The dialog is shown before the call is queued, and ResetPasswordVerifyCallback
                // closes it on every response and failure path.
                activity.progressDialog.setMessage("Verifying OTP");
                activity.progressDialog.show();
                // Like the OTP screen, this sends the trimmed code text and "true", so "0042"
                // keeps its leading zeros.
                ApiClient.getClient().create(ApiService.class)
                        .verifyOtp(activity.request.getToMobileNumber(), activity.otpInput.getEditText().getText().toString().trim(), "true")
                        .enqueue(new ResetPasswordVerifyCallback(activity));
            } else {
                // Without a network nothing is sent and no dialog is shown.
                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "Invalid OTP.", Toast.LENGTH_LONG).show();
        }
    }
}
