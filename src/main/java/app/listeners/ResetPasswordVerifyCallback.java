/*
 * Retrofit callback for the OTP check in password reset. When the reply's status is "Success" in
 * any letter case, it hides the send and verify sections and shows the new-password section with
 * the password image. Any other reply shows a toast, and every response path closes the progress
 * dialog.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.ResetPasswordActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordVerifyCallback implements Callback<OtpVerification> {
    public final ResetPasswordActivity activity;

    public ResetPasswordVerifyCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
        if(response.isSuccessful()){
            try {
                Log.i("PasswordResetActivity", "onResponse: "+response.body());

                OtpVerification verification = response.body();

                // The constant comes first in equalsIgnoreCase, so a null status counts as a
                // failure and does not throw.
                if (verification != null && "Success".equalsIgnoreCase(verification.getStatus())) {
                   // sucess
                    activity.sendOtpLayout.setVisibility(View.GONE);
                    // Only the reset section remains visible, which is where
                    // ResetPasswordSubmitClickListener reads the new passwords.
                    activity.verifyOtpLayout.setVisibility(View.GONE);
                    activity.resetPasswordLayout.setVisibility(View.VISIBLE);
                    activity.otpImage.setVisibility(View.GONE);
                    activity.passwordImage.setVisibility(View.VISIBLE);
                } else {// failed
                    Toast.makeText(activity.getApplicationContext(), "otp verify Failed.", Toast.LENGTH_LONG).show();
                }

            }catch (Exception ex){
                activity.progressDialog.dismiss();
                Log.i("PasswordResetActivity", "onResponse: Exception: "+ex);
            }
        }else{
            Toast.makeText(activity.getApplicationContext(), "otp verify Failed.", Toast.LENGTH_LONG).show();
        }

        // This runs after every response path; when the catch has already closed the dialog, this
        // second dismiss changes nothing.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        // A network failure only closes the dialog and logs it, so the user stays on the verify
        // section.
        activity.progressDialog.dismiss();
        Log.i("PasswordResetActivity", "onFailure: Server Error");
    }
}
