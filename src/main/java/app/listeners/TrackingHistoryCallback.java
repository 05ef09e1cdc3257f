/*
 * Fills the tracking history screen's bike spinner from a Retrofit response: on success it
 * replaces bikeList with the returned items and binds a new BikeItemSuggestAdapter. Every path
 * ends by dismissing the activity's progress dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeItemSuggestAdapter;
import app.model.BikeItem;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingHistoryCallback implements Callback<List<BikeItem>> {

    public final TrackingHistoryOnMapActivity activity;

    public TrackingHistoryCallback(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("TrackingHistoryActivity", "onResponse: " + response.body());
                final List<BikeItem> records = response.body();
                activity.bikeList.clear();
                // A null body makes size() throw, which the catch below turns into an error toast.
                if (records.size() > 0) {
                    activity.bikeList.addAll(records);
                }
                // The adapter is rebuilt even when the returned list is empty.
                activity.adapter = new BikeItemSuggestAdapter(activity.getApplicationContext(), activity.bikeList);
                activity.bikeSpinner.setAdapter(activity.adapter);
            } catch (Exception e) {
                // The dialog is dismissed here and again after the branch below.
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                Log.i("TrackingHistoryActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
        }
        // Runs after both successful and error responses, so the dialog closes whatever the
        // outcome.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable e) {
        activity.progressDialog.dismiss();
        // Network failure closes the dialog but only logs, showing no message.
        Log.i("TrackingHistoryActivity", "Server Error. Customer Not found.");
    }
}
