/*
 * Retrofit callback that reloads the party-statement bike list. On success, it clears the
 * activity's bikeList, refills it from the response and binds it to a new BikeItemSuggestAdapter.
 * An error status shows a toast. The progress dialog is dismissed on every path, including network
 * failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeItemSuggestAdapter;
import app.model.BikeItem;
import com.oblanor.niloyhero.activity.PartyStatementActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartyStatementCallback implements Callback<List<BikeItem>> {
    public final PartyStatementActivity activity;

    public PartyStatementCallback(PartyStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("PartyStatementActivity", "onResponse: " + response.body());
                List<BikeItem> bikes = response.body();
                // The list is cleared before the size check, so an empty response leaves both the
                // list and the new adapter empty.
                activity.bikeList.clear();
                if (bikes.size() > 0) {
                    activity.bikeList.addAll(bikes);
                }
                // A new adapter is built on each successful load, so the spinner shows the list
                // that was just cleared and refilled.
                activity.bikeSpinnerAdapter = new BikeItemSuggestAdapter(activity.getApplicationContext(), activity.bikeList);
                activity.bikeSpinner.setAdapter(activity.bikeSpinnerAdapter);
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                Log.i("PartyStatementActivity", "onResponse: Exception: " + e.getLocalizedMessage());
            }
        } else {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable t) {
        activity.progressDialog.dismiss();
        // Network failure only logs; the list and spinner keep their previous contents.
        Log.i("PartyStatementActivity", "Server Error. Customer Not found.");
    }
}
