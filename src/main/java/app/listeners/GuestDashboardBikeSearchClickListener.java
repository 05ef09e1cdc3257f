/*
 * Starts a bike search for the guest dashboard's login name when clicked, showing the dashboard's
 * progress dialog and sending the request in the background.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;

import app.api.ApiService;
import app.api.ApiClient;

public class GuestDashboardBikeSearchClickListener implements View.OnClickListener {

    public final GuestDashboardActivity activity;

    public GuestDashboardBikeSearchClickListener(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("GuestDashboardActivity", "getAllBikeListCustomerCode: ");
        // No connectivity check runs first. userLoginName is read at click time, and results go to
        // GuestBikeSearchCallback.
        activity.progressDialog.setMessage("Searching bikes");
        activity.progressDialog.show();
        // enqueue returns at once, so the dialog is still showing when this method ends; closing
        // it is left to the callback.
        ApiClient.getClient().create(ApiService.class)
                .getBikeList(activity.userLoginName)
                .enqueue(new GuestBikeSearchCallback(activity));
    }
}
