package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.dialog.OtpVerifyDialog;
import app.model.OtpVerification;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

public class OtpSendCallback implements d_2<OtpVerification> {
    public final AddCustomerCheckActivity activity;

    public OtpSendCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<OtpVerification> call, n_2<OtpVerification> response) {
        if (response.a()){
            try {
                Log.i("AddCustomerCheckAc","onResponse: "+response.b);
                activity.otpModel = response.b;
                if(activity.otpModel !=null){
                    OtpVerifyDialog otpVerifyFragment = new OtpVerifyDialog(activity.otpModel.getOtp());
                    otpVerifyFragment.v0(activity.t(), "register");
                }
                else {
                    Toast.makeText(activity,"Otp sent Failed",Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e){
                activity.progressDialog.dismiss();
                Log.i("AddCustomerCheckAc","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),
                    "Otp sent Failed.",Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OtpVerification> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("AddCustomerCheckAc","onFailure: Server Error");
    }
}
