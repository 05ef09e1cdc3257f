/*
 * Handles the bike-list reply on GuestDashboardActivity and picks the next screen through its
 * static switchToCustomer and goToAddCustomer helpers. Failures never navigate: a non-2xx reply or
 * an exception shows a toast, and a network failure only closes the progress dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.BikeItem;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes the guest by the returned bike list.
 */
public class GuestBikeSearchCallback implements Callback<List<BikeItem>> {

    public final GuestDashboardActivity activity;

    public GuestBikeSearchCallback(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable t) {
        // No message is shown here, so after a network failure the guest stays on the same screen
        // with only the dialog gone.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
        String msg;
        if (response.isSuccessful()) {
            try {
                List<BikeItem> models;
                Log.i("GuestDashboardActivity", "onResponse: " + response.body());
                models = response.body();
                // One or more bikes switches to the customer view; a null or empty list goes to
                // add-customer instead.
                if (models != null && models.size() > 0) {
                    GuestDashboardActivity.switchToCustomer(activity);
                } else {
                    GuestDashboardActivity.goToAddCustomer(activity);
                }
            } catch (Exception e) {
                // An exception thrown by either navigation helper lands here too, not only one
                // from reading the body.
                activity.progressDialog.dismiss();
                msg = "Server Error. Failed.";
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        } else {
            // Non-2xx status codes end here without the body being read.
            msg = "Failed.";
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
        // Dismisses on every path of onResponse, even after the catch already did; dismissing a dialog that
        // is not showing has no effect.
        activity.progressDialog.dismiss();
    }
}
