/*
 * Retrofit callback that loads the bikes for the issue form. On success it refills activity.bikes
 * and builds a new BikeItemSuggestAdapter over that list for bikeSpinner. The progress dialog is
 * dismissed however the call ends, and IssueItemClickListener later reads the same list by
 * position.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeItemSuggestAdapter;
import app.model.BikeItem;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssuesResponseCallback implements Callback<List<BikeItem>> {

    public final AddIssuesActivity activity;

    public IssuesResponseCallback(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("IssuesActivity", "Server Error. Customer Not found.");
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("IssuesActivity", "onResponse: " + response.body());
                List<BikeItem> bikeItems = response.body();
                // Clearing first means an empty response leaves no stale bikes behind. A null body
                // throws at size() after the clear, so the list ends up empty.
                activity.bikes.clear();
                if (bikeItems.size() > 0) {
                    activity.bikes.addAll(bikeItems);
                }
                // The adapter is rebuilt over the shared list on each successful response, using
                // the application context.
                activity.bikeAdapter = new BikeItemSuggestAdapter(activity.getApplicationContext(), activity.bikes);
                activity.bikeSpinner.setAdapter(activity.bikeAdapter);
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                Log.i("IssuesActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
        }
        // Dismisses on every path of onResponse.
        activity.progressDialog.dismiss();
    }
}
