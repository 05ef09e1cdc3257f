/*
 * Handles the server reply for the OTP screen. On a "Success" status it saves the returned user to
 * preferences and replaces the OTP screen with the interested-area screen, passing the user's id,
 * name, user name and mobile number. Other statuses and HTTP errors show a toast, and every path
 * dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;
import com.oblanor.niloyhero.activity.OTPActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.AddCustomerResponse;

public class OtpResponseCallback implements Callback<AddCustomerResponse> {

    public final OTPActivity activity;

    public OtpResponseCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddCustomerResponse> apiCall, Response<AddCustomerResponse> apiResponse) {

        if (apiResponse.isSuccessful()) {
            try {
                Log.i("OTPActivity", "onResponse: " + apiResponse.body());
                AddCustomerResponse response = apiResponse.body();
                // The status is matched ignoring case, so "SUCCESS" also passes. A null status
                // throws and lands in the catch below.
                if (response != null && response.getStatus().equalsIgnoreCase("Success")) {
                    OTPActivity.saveUserToPreferences(activity, response);
                    Intent intent = new Intent(activity, InterestedAreaActivity.class);
                    Bundle bundle = new Bundle();
                    // The numeric id is sent as text, so 42 becomes "42" and the next screen must
                    // read it as a string.
                    bundle.putString("ID", String.valueOf(response.getId()));
                    bundle.putString("Name", response.getName());
                    bundle.putString("UserName", response.getUserName());
                    bundle.putString("Mobile", response.getMobileNumber());
                    intent.putExtras(bundle);
                    // finish only marks the OTP screen to close, so it can still start the next
                    // screen. The OTP screen then leaves the back stack.
                    activity.finish();
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, response == null ? "Failed." : response.getMessage(), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("OTPActivity", "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<AddCustomerResponse> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("OTPActivity", "onFailure: Server Error");
    }

}
