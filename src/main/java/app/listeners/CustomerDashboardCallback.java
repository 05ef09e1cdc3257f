/*
 * Handles the server reply to a device-session request from the customer dashboard. A successful
 * reply with a body only logs its message, and every outcome, including a transport failure, ends
 * by dismissing the dashboard's progress dialog.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.DeviceSession;

public class CustomerDashboardCallback implements Callback<DeviceSession> {

    public final CustomerDashboardActivity activity;

    public CustomerDashboardCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DeviceSession> apiCall, Response<DeviceSession> apiResponse) {

        if (apiResponse.isSuccessful()) {
            try {
                DeviceSession response = apiResponse.body();
                // A successful HTTP status can still carry no body, so a null body is skipped
                // rather than read.
                if(response != null) {
                    Log.i("CustomerDashboardAct", "onResponse: " + response.getMsg());
                }

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("CustomerDashboardAct", "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Log.i("CustomerDashboardAct", "onResponse: Something went wrong.");
        }
        // Runs after both the success and error branches, including after a caught exception, so
        // the dialog does not stay up once a reply arrives.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<DeviceSession> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("CustomerDashboardAct", "onFailure: Server Error");
    }

}
