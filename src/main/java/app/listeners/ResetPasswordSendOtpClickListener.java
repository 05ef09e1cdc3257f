/*
 * Click handler for the send-OTP button on the reset password screen. It reads the trimmed mobile
 * field and rejects empty text and numbers that fail the pattern, each with a toast. Otherwise it
 * shows the progress dialog and sends the number in a reset-OTP request, whose reply goes to
 * ResetPasswordSendOtpCallback.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;

import com.oblanor.niloyhero.activity.ResetPasswordActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordSendOtpClickListener implements View.OnClickListener {

    public final ResetPasswordActivity activity;

    public ResetPasswordSendOtpClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so a field holding only spaces gets the same prompt as an
        // empty one.
        if (activity.mobileInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Mobile Number.", Toast.LENGTH_LONG).show();
        } else {
            // Accepts "01", then 1 or 5 to 9, then eight digits (11 digits), with an optional 88,
            // +88 or 0088 prefix. The anchors make find() match the whole string.
            Pattern pattern = Pattern.compile("^(?:\\+?88|0088)?01[15-9]\\d{8}$");
            // For example, 8801712345678 passes (prefix 88, then 017 and eight more digits), while
            // 01212345678 fails because the digit after 01 is 2.
            Matcher matcher = pattern.matcher(activity.mobileInput.getEditText().getText().toString().trim());
            //if valid phone number
            if (matcher.find()) {
                // The number sent is the same trimmed text that passed the pattern.
                String mobile = activity.mobileInput.getEditText().getText().toString().trim();
                Log.i("PasswordResetActivity", "sendOtpRequest: ");
                // The dialog is shown here, and nothing in this class dismisses it.
                activity.progressDialog.setMessage("Sending OTP");
                activity.progressDialog.show();
                ApiClient.getClient().create(ApiService.class).sendPasswordResetOtp(mobile).enqueue(new ResetPasswordSendOtpCallback(activity));
            } else {
                Toast.makeText(activity.getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_LONG).show();

            }


        }
    }
}
