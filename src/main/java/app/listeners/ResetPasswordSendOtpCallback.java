/*
 * Retrofit callback for the first password reset step, which asks the server to send an OTP. It
 * saves the reply as the activity's request, and the verify step later reads the name and mobile
 * number from it. On a "Success" status it switches the screen from the send-OTP section to the
 * verify-OTP section and shows the OTP image. Every path closes the progress dialog.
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

public class ResetPasswordSendOtpCallback implements Callback<OtpVerification> {
    public final ResetPasswordActivity activity;

    public ResetPasswordSendOtpCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
        if(response.isSuccessful()){
            try {
                Log.i("PasswordResetActivity", "onResponse: "+response.body());

                OtpVerification verification = response.body();
                // The reply is saved before the status check, so even a failed reply replaces the
                // previous request, and a null body sets it to null.
                activity.request = verification;

                // A null body is checked before getStatus is called, but a null status throws and
                // ends in the catch, which only logs.
                if(verification!=null && verification.getStatus().equalsIgnoreCase("Success")){// success
                    Toast.makeText(activity, "otp sent", Toast.LENGTH_LONG).show();

                    // After this block exactly one of the three sections and one of the two images
                    // is visible.
                    activity.sendOtpLayout.setVisibility(View.GONE);
                    activity.verifyOtpLayout.setVisibility(View.VISIBLE);
                    activity.resetPasswordLayout.setVisibility(View.GONE);
                    activity.otpImage.setVisibility(View.VISIBLE);
                    activity.passwordImage.setVisibility(View.GONE);

                }else{// failed
                    Toast.makeText(activity.getApplicationContext(), "otp sent Failed.", Toast.LENGTH_LONG).show();
                }
            }catch (Exception ex){
                activity.progressDialog.dismiss();
                Log.i("PasswordResetActivity", "onResponse: Exception: "+ex);
            }
        }else{
            Toast.makeText(activity.getApplicationContext(), "otp sent Failed.", Toast.LENGTH_LONG).show();
        }
        // This runs after every response path, so the dialog is closed even when the catch has
        // already closed it.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        // A network failure only closes the dialog and logs it, so the user stays on the send-OTP
        // section with no message.
        activity.progressDialog.dismiss();
        Log.i("PasswordResetActivity", "onFailure: Server Error");
    }
}
