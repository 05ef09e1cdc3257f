/*
 * Handles the reply to the OTP check and hands control to OTPActivity.insertUser only on a
 * "Success" status, compared ignoring case. A failed HTTP code or any other status shows "otp
 * verify Failed.". The progress dialog is dismissed on each path, including exceptions and
 * transport failures.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.OtpVerification;
import com.oblanor.niloyhero.activity.OTPActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the OTP check. The user is inserted only when the server's reply says the
 * OTP was verified.
 */
public class OtpVerifyCallback implements Callback<OtpVerification> {

    private static final String TAG = "OTPActivity";

    public final OTPActivity activity;

    public OtpVerifyCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {

        if (response.isSuccessful()) {

            try {

                Log.i(TAG, "onResponse: " + response.body());
                OtpVerification res = response.body();

                // With the constant on the left, a null status counts as failure instead of
                // throwing. For example, "success" passes, while "Pending" or null gives the
                // failure toast.
                if (res != null && "Success".equalsIgnoreCase(res.getStatus())) {
                    OTPActivity.insertUser(activity);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "otp verify Failed.", Toast.LENGTH_LONG).show();
                }


            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i(TAG, "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "otp verify Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        // Transport failures only log and close the dialog, with no toast.
        activity.progressDialog.dismiss();
        Log.i(TAG, "onFailure: Server Error");
    }

}
