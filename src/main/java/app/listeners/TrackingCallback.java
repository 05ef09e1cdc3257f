/*
 * Fills the bike dropdown on TrackingActivity from the server's list of bikes. bikeList is
 * emptied, refilled and wrapped in a new BikeItemSuggestAdapter set on bikeSpinner. Every path
 * closes loadingDialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeItemSuggestAdapter;
import app.model.BikeItem;
import com.oblanor.niloyhero.activity.TrackingActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class TrackingCallback implements Callback<List<BikeItem>> {
    public final TrackingActivity activity;

    public TrackingCallback(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<BikeItem>> call,
                  Response<List<BikeItem>> response) {
        if (response.isSuccessful()){
            try {
                Log.i("TrackingActivity", "onResponse: "+response.body());
                List<BikeItem> bikeItems = response.body();
                // Cleared before the size check, so an empty reply leaves an empty dropdown rather
                // than stale bikes. A null body throws at size() and shows the server-error toast.
                activity.bikeList.clear();
                if (bikeItems.size() > 0){
                    activity.bikeList.addAll(bikeItems);
                }
                // A fresh adapter is built on each reply over the shared bikeList, which
                // TrackingItemClickListener later indexes by position.
                activity.bikeAdapter = new BikeItemSuggestAdapter(activity.getApplicationContext(),
                        activity.bikeList);
                activity.bikeSpinner.setAdapter(activity.bikeAdapter);
            } catch (Exception e) {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity,"Server Error. Failed.",Toast.LENGTH_LONG).show();
                Log.i("TrackingActivity","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity,"Failed.",Toast.LENGTH_LONG).show();
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<BikeItem>> call, Throwable t) {
        // Failure only closes the dialog and logs, with no toast.
        activity.loadingDialog.dismiss();
        Log.i("TrackingActivity","Server Error. Customer Not found.");
    }
}
