package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;
import app.model.DeviceSession;

public class CustomerDashboardCallback implements d_2<DeviceSession> {

    public final CustomerDashboardActivity activity;

    public CustomerDashboardCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<DeviceSession> apiCall, n_2<DeviceSession> apiResponse) {

        if (apiResponse.a()) {
            try {
                // The session reply is only logged, and a null body is tolerated.
                DeviceSession response = apiResponse.b;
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
        // Dismissal runs after every response, whatever the status or exception. The transport
        // failure callback below dismisses it too.
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<DeviceSession> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("CustomerDashboardAct", "onFailure: Server Error");
    }

}
