/*
 * Handles the reply to an OTP request from the add-customer screen. A successful reply with a body
 * is stored on the activity and its code is shown in an OtpDialog; a missing body or an HTTP error
 * shows a failure toast. The activity's progress dialog is dismissed on every path.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.dialog.OtpDialog;
import app.model.OtpVerification;
import com.oblanor.niloyhero.activity.AddCustomerActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpRequestCallback implements Callback<OtpVerification> {

    public final AddCustomerActivity activity;

    public OtpRequestCallback(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("AddCustomerActivity", "onResponse: " + response.body());
                activity.otpModel = response.body();
                if (activity.otpModel != null) {
                    // The dialog is added to the activity's fragment manager under the tag
                    // "register".
                    new OtpDialog(activity.otpModel.getOtp()).show(activity.getSupportFragmentManager(), "register");
                } else {
                    Toast.makeText(activity, "Otp sent Failed", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.e("AddCustomerActivity", "onResponse: Exception: " + e.getMessage());
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Otp sent Failed.", Toast.LENGTH_LONG).show();
        }
        // Reached after success, an empty body, a caught exception or an HTTP error alike, so the
        // spinner never stays up once a reply arrives.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        // Network or conversion failures only close the spinner and log, and the user sees no
        // message.
        activity.progressDialog.dismiss();
        Log.i("AddCustomerActivity", "onFailure: Server Error");
    }
}
