/*
 * Handles the login button on the OTP screen and picks a path from activity.comeFrom. For google
 * or facebook sign-ins it reads and logs the name and email after checking the network and the
 * privacy checkbox. For any other value it checks the mobile number and password. If the network
 * is up and consent is given, it then shows the progress dialog and enqueues a sendOtp request
 * that OtpLoginSendCallback answers.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;

import com.oblanor.niloyhero.activity.OTPActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpLoginClickListener implements View.OnClickListener {

    public final OTPActivity activity;

    public OtpLoginClickListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // equalsIgnoreCase is called on comeFrom directly, so comeFrom must be non-null or this
        // throws NullPointerException.
        if (activity.comeFrom.equalsIgnoreCase("google") || activity.comeFrom.equalsIgnoreCase("facebook")) {
            String name = activity.nameInput.getEditText().getText().toString().trim();
            String email = activity.emailInput.getEditText().getText().toString().trim();

            Log.i("OTPActivity", "onClick: Name ==>> " + name);
            Log.i("OTPActivity", "onClick: Email ==>> " + email);
            if (!OTPActivity.isNetworkAvailable(activity)) {
                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            } else {
                if (activity.privacyCheckBox.isChecked()) {
                    Log.i("OTPActivity", "sentMailForOTP: ");
                    Log.i("OTPActivity", "sentMailForOTP:Email " + email + ". UserName " + name);
                } else {
                    Toast.makeText(activity, "Please agree hero's terms of use and privacy policy", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // Checks run in a fixed order (empty mobile, empty password, number format, network,
            // consent), and only the first one that fails is reported.
            if (activity.mobileInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(activity, "Enter Mobile Number", Toast.LENGTH_LONG).show();
            } else if (activity.passwordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(activity, "Enter Password", Toast.LENGTH_LONG).show();
            } else {
                // Accepts an optional +88, 88 or 0088 prefix, then 01, a third digit of 1 or 5 to
                // 9, and exactly eight more digits. For example, 01712345678 and +8801712345678
                // pass, while 01212345678 fails on its third digit.
                Pattern pattern = Pattern.compile("^(?:\\+?88|0088)?01[15-9]\\d{8}$");
                Matcher matcher = pattern.matcher(activity.mobileInput.getEditText().getText().toString().trim());
                //if valid phone number
                if (matcher.find()) {
                    if (OTPActivity.isNetworkAvailable(activity)) {
                        if (activity.privacyCheckBox.isChecked()) {
                            String mobile = activity.mobileInput.getEditText().getText().toString().trim();
                            String name = activity.nameInput.getEditText().getText().toString().trim();
                            Log.i("OTPActivity", "sendOtpRequest: ");
                            activity.progressDialog.setMessage("Sending OTP");
                            activity.progressDialog.show();
                            // The progress dialog is shown before the call is enqueued, and this
                            // listener never dismisses it.
                            ApiClient.getClient().create(ApiService.class).sendOtp(mobile, name).enqueue(new OtpLoginSendCallback(activity));
                        } else {
                            Toast.makeText(activity, "Please agree hero's terms of use and privacy policy", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Enter valid mobile number", Toast.LENGTH_LONG).show();

                }
            }
        }
    }
}
