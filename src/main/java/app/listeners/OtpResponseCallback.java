package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;
import com.oblanor.niloyhero.activity.OTPActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;
import app.model.AddCustomerResponse;

public class OtpResponseCallback implements d_2<AddCustomerResponse> {

    public final OTPActivity activity;

    public OtpResponseCallback(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<AddCustomerResponse> apiCall, n_2<AddCustomerResponse> apiResponse) {

        if (apiResponse.a()) {
            try {
                Log.i("OTPActivity", "onResponse: " + apiResponse.b);
                AddCustomerResponse response = apiResponse.b;
                // Status is compared ignoring case. The user is saved to preferences before
                // navigating away.
                if (response != null && response.getStatus().equalsIgnoreCase("Success")) {
                    OTPActivity.saveUserToPreferences(activity, response);
                    Intent intent = new Intent(activity, InterestedAreaActivity.class);
                    Bundle bundle = new Bundle();
                    // The numeric id is passed as a String under "ID".
                    bundle.putString("ID", String.valueOf(response.getId()));
                    bundle.putString("Name", response.getName());
                    bundle.putString("UserName", response.getUserName());
                    bundle.putString("Mobile", response.getMobile());
                    intent.putExtras(bundle);
                    // Finishing first keeps the OTP screen out of the back stack. The start that
                    // follows still runs.
                    activity.finish();
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("OTPActivity", "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Failed.", Toast.LENGTH_LONG).show();
        }
        // Dismissed after every response path, including when the catch already dismissed it.
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<AddCustomerResponse> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("OTPActivity", "onFailure: Server Error");
    }

}
