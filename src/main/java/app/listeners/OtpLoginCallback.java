/*
 * Retrofit callback for the customer request sent from the OTP screen. A successful HTTP reply
 * whose body has status "Success", in any case, saves the customer to preferences. It then
 * replaces the OTP screen with the interested-area screen, passing id, name, mobile and user name
 * as extras. Other replies show a toast, and every path of both methods ends with the activity's
 * progress dialog dismissed.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.model.AddCustomerResponse;
import com.oblanor.niloyhero.activity.InterestedAreaActivity;
import com.oblanor.niloyhero.activity.OTPActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpLoginCallback implements Callback<AddCustomerResponse> {

    private static final String TAG = "OTPActivity";

    public final OTPActivity activity;

    public OtpLoginCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddCustomerResponse> call, Response<AddCustomerResponse> response) {

        // A non-2xx HTTP code skips the body entirely and shows "Failed.".
        if (response.isSuccessful()) {

            try {

                Log.i(TAG, "onResponse: " + response.body());
                AddCustomerResponse res = response.body();

                // res is null-checked before getStatus, but a null status inside res throws here.
                // The catch then only logs the message, and no toast is shown.
                if (res != null && res.getStatus().equalsIgnoreCase("Success")) {

                    OTPActivity.saveUserToPreferences(activity, res);


                    Intent i = new Intent(activity, InterestedAreaActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("ID", String.valueOf(res.getId()));
                    bundle.putString("Name", res.getName());
                    bundle.putString("Mobile", res.getMobileNumber());
                    bundle.putString("UserName", res.getUserName());

                    i.putExtras(bundle);
                    // Finishing first takes the OTP screen off the back stack, so Back from the
                    // next screen does not reopen it.
                    activity.finish();
                    activity.startActivity(i);

                } else {
                    // Also reached when res is null, which says "Failed.".
                    Toast.makeText(activity, res == null ? "Failed." : res.getMessage(), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i(TAG, "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<AddCustomerResponse> call, Throwable t) {
        // Network or conversion failures only log and close the dialog; no message reaches the
        // user.
        activity.progressDialog.dismiss();
        Log.i(TAG, "onFailure: Server Error");
    }

}
