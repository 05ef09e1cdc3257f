/*
 * Handles a bike-list reply for AddServiceBookingActivity. On success it refills the activity's
 * bikeList and attaches a new BikeItemSuggestAdapter to bikeSpinner. It dismisses the activity's
 * progress dialog on every outcome. It writes straight into the activity's public fields and
 * views.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeItemSuggestAdapter;
import app.model.BikeItem;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class CustomerBikeListCallback implements Callback<List<BikeItem>> {

    public final AddServiceBookingActivity activity;

    public CustomerBikeListCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("AddServiceBookingAct", "onResponse: " + response.body());
                List<BikeItem> models = response.body();
                // Cleared first so bikes from an earlier reply never remain; an empty reply leaves
                // the list empty.
                activity.bikeList.clear();
                if (models.size() > 0) {
                    activity.bikeList.addAll(models);
                }
                // bikeList is handed to the adapter as its shown list, so filtering in the
                // dropdown later rewrites it.
                activity.bikeAdapter = new BikeItemSuggestAdapter(activity.getApplicationContext(), activity.bikeList);
                activity.bikeSpinner.setAdapter(activity.bikeAdapter);
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                Log.e("AddServiceBookingAct", "onResponse: Exception: " + e.getMessage());
            }
        } else {
            Toast.makeText(activity, "Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable t) {
        // A network failure only closes the dialog and logs; the user sees no toast.
        activity.progressDialog.dismiss();
        Log.i("AddServiceBookingAct", "Server Error. Customer Not found.");
    }
}
