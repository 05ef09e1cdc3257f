package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.ResetPasswordActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class ResetPasswordVerifyCallback implements d_2<OtpVerification> {
    public final ResetPasswordActivity activity;

    public ResetPasswordVerifyCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void c(b_2<OtpVerification> call, n_2<OtpVerification> response) {
        if(response.a()){
            try {
                Log.i("PasswordResetActivity", "onResponse: "+response.b);

                OtpVerification obj = response.b;

                   // sucess
                    activity.sendOtpLayout.setVisibility(View.GONE);
                    activity.verifyOtpLayout.setVisibility(View.GONE);
                    activity.resetPasswordLayout.setVisibility(View.VISIBLE);
                    activity.otpImage.setVisibility(View.GONE);
                    activity.passwordImage.setVisibility(View.VISIBLE);

            }catch (Exception ex){
                activity.progressDialog.dismiss();
                Log.i("PasswordResetActivity", "onResponse: Exception: "+ex);
            }
        }else{
            Toast.makeText(activity.getApplicationContext(), "otp verify Failed.", Toast.LENGTH_LONG).show();
        }

        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OtpVerification> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("PasswordResetActivity", "onFailure: Server Error");
    }
}
