/*
 * Handles the OTP-send reply for AddCustomerCheckActivity. It keeps the reply on activity.otpModel
 * and opens an OtpDialog built with the returned OTP value, under the fragment tag "register". All
 * outcomes close the progressDialog the caller showed.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.dialog.OtpDialog;
import app.model.OtpVerification;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpSendCallback implements Callback<OtpVerification> {
    public final AddCustomerCheckActivity activity;

    public OtpSendCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OtpVerification> call, Response<OtpVerification> response) {
        if (response.isSuccessful()){
            try {
                Log.i("AddCustomerCheckAc","onResponse: "+response.body());
                // Stored before the null check, so a null body also resets otpModel to null.
                activity.otpModel = response.body();
                if(activity.otpModel !=null){
                    // Any exception from getOtp or from showing the dialog is caught and only
                    // logged, with no toast.
                    OtpDialog otpVerifyFragment = new OtpDialog(activity.otpModel.getOtp());
                    otpVerifyFragment.show(activity.getSupportFragmentManager(), "register");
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
    public void onFailure(Call<OtpVerification> call, Throwable t) {
        // A network failure closes the dialog and logs, without telling the user.
        activity.progressDialog.dismiss();
        Log.i("AddCustomerCheckAc","onFailure: Server Error");
    }
}
