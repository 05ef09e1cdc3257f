package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.OtpVerification;

import com.oblanor.niloyhero.activity.OTPActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class OtpSendCallback2 implements d_2<OtpVerification> {
    public final OTPActivity activity;

    public OtpSendCallback2(OTPActivity activity) {
        this.activity = activity;
    }
    @Override
    public void c(b_2<OtpVerification> call, n_2<OtpVerification> response) {
        if(response.a()){
            try {
                Log.i("OTPActivity", "onResponse: "+response.b);

                OtpVerification obj = response.b;
                activity.otpRequest = obj;

                if(obj!=null){// success
                    Toast.makeText(activity, "otp sent", Toast.LENGTH_LONG).show();

                    activity.sendOtpLayout.setVisibility(View.GONE);
                    activity.verifyOtpLayout.setVisibility(View.VISIBLE);

                }else{// failed
                    activity.sendOtpLayout.setVisibility(View.VISIBLE);
                    activity.verifyOtpLayout.setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), "otp sent Failed.", Toast.LENGTH_LONG).show();
                }
            }catch (Exception ex){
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

        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OtpVerification> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.sendOtpLayout.setVisibility(View.VISIBLE);
        activity.verifyOtpLayout.setVisibility(View.GONE);
        Log.i("OTPActivity", "onFailure: Server Error");
    }
}
