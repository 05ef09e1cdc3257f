/*
 * Retrofit callback for the OTP send request on the OTP screen. It stores the reply body on the
 * activity as otpRequest and shows one of two layouts. A non-null body swaps to the verify layout.
 * A null body, an HTTP error, an exception or a network failure puts the send layout back. The
 * progress dialog is closed on every path.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.OTPActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpLoginSendCallback implements Callback<OtpVerification> {
    public final OTPActivity activity;

    public OtpLoginSendCallback(OTPActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
        if(response.isSuccessful()){
            try {
                Log.i("OTPActivity", "onResponse: "+response.body());

                OtpVerification verification = response.body();
                // The field is set before the null check, so a failed resend also clears any
                // earlier verification reply.
                activity.otpRequest = verification;

                if(verification!=null){// success
                    Toast.makeText(activity, "otp sent", Toast.LENGTH_LONG).show();

                    activity.sendOtpLayout.setVisibility(View.GONE);
                    activity.verifyOtpLayout.setVisibility(View.VISIBLE);

                }else{// failed
                    activity.sendOtpLayout.setVisibility(View.VISIBLE);
                    activity.verifyOtpLayout.setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), "otp sent Failed.", Toast.LENGTH_LONG).show();
                }
            }catch (Exception ex){
                // The dialog is dismissed here and again after the if/else. Dismissing a dialog
                // that is already closed does nothing, so the second call is harmless.
                activity.progressDialog.dismiss();
                activity.sendOtpLayout.setVisibility(View.VISIBLE);
                activity.verifyOtpLayout.setVisibility(View.GONE);
                Log.i("OTPActivity", "onResponse: Exception: "+ex);
            }
        }else{
            activity.sendOtpLayout.setVisibility(View.VISIBLE);
            activity.verifyOtpLayout.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "otp sent Failed.", Toast.LENGTH_LONG).show();
        }

        // This runs after every onResponse branch, the caught exception included, so the dialog
        // shown for the request always closes on an HTTP reply.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.sendOtpLayout.setVisibility(View.VISIBLE);
        activity.verifyOtpLayout.setVisibility(View.GONE);
        Log.i("OTPActivity", "onFailure: Server Error");
    }
}
