/*
 * Verify button handler on the OTP screen. It requires the OTP and password fields to be filled
 * and the OTP to be digits only. It then sends the code with the stored request's mobile number
 * and passes the reply to OtpVerifyCallback. Each failed check shows a toast and stops.
 */
package app.listeners;

import app.util.ActivityHelper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.OTPActivity;
import app.api.ApiClient;

public class OtpVerifyClickListener implements View.OnClickListener {
    public final OTPActivity activity;

    public OtpVerifyClickListener(OTPActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Text is trimmed before the check, so a field holding only spaces counts as empty.
        if (activity.otpInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter OTP.", Toast.LENGTH_LONG).show();
            return;
        }
        // The password must be filled in, but it is not sent with the verification call below.
        if (activity.passwordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Password.", Toast.LENGTH_LONG).show();
            return;
        }
        //check verification
        if (activity.otpInput.getEditText().getText().toString().trim().matches("\\d+")) {

            // At this point the trimmed OTP has passed the "\\d+" test, so "0042" gets here but
            // "42a" or "4 2" gets the "Invalid OTP." toast.
            OtpVerification otpVerification = new OtpVerification();
            otpVerification.setOtp(Integer.parseInt(activity.otpInput.getEditText().getText().toString().trim()));
            otpVerification.setName(activity.otpRequest.getName());
            otpVerification.setIsVerified(true);
            otpVerification.setToMobileNumber(activity.otpRequest.getToMobileNumber());

            //send verification request and get response
            if (OTPActivity.isNetworkAvailable(activity)) {
                // hides the soft keyboard
                ActivityHelper.hideKeyboard(activity);
                Log.i("OTPActivity", "sendOtpRequest: ");
                // The dialog is shown before the call is queued, so it covers the wait for the
                // reply.
                activity.progressDialog.setMessage("Verifying OTP");
                activity.progressDialog.show();
                // The OTP is sent as trimmed text, so leading zeros in "0042" are kept, and "true"
                // is the third argument.
                ApiClient.getClient().create(ApiService.class)
                        .verifyOtp(activity.otpRequest.getToMobileNumber(), activity.otpInput.getEditText().getText().toString().trim(), "true")
                        .enqueue(new OtpVerifyCallback(activity));
            } else {
                // Without a network nothing is sent and no dialog is shown.
                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "Invalid OTP.", Toast.LENGTH_LONG).show();
        }
    }
}
