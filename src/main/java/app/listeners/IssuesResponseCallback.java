package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.DistrictSuggestAdapter;
import app.model.BikeItem;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

import java.util.List;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class IssuesResponseCallback implements d_2<List<BikeItem>> {

    public final AddIssuesActivity activity;

    public IssuesResponseCallback(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<List<BikeItem>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("IssuesActivity", "Server Error. Customer Not found.");
    }

    @Override
    public void c(b_2<List<BikeItem>> call, n_2<List<BikeItem>> response) {
        if (response.a()) {
            try {
                Log.i("IssuesActivity", "onResponse: " + response.b);
                List<BikeItem> bikeItems = response.b;
                // Clearing before refilling keeps repeated replies from piling up duplicates. A
                // null body throws at size() after the clear, so the list stays empty and the
                // error toast shows.
                activity.bikes.clear();
                if (bikeItems.size() > 0) {
                    activity.bikes.addAll(bikeItems);
                }
                // The adapter wraps activity.bikes, the list IssueItemClickListener reads by
                // position.
                activity.issueListAdapter = new DistrictSuggestAdapter(activity.getApplicationContext(), activity.bikes);
                activity.bikeSpinner.setAdapter(activity.issueListAdapter);
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                Log.i("IssuesActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
        }
        // Dismisses on every path of c.
        activity.progressDialog.dismiss();
    }
}
