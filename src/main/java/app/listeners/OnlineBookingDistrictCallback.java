/*
 * Retrofit callback for the district list on the online booking screen. On a successful reply it
 * empties the activity's districts list, refills it with the body, and sets a new
 * AreaSuggestAdapter over that same list on the district spinner.
 * OnlineBookingDistrictSelectListener later reads this list by tapped position, so the list and
 * the adapter have to stay in step.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.AreaSuggestAdapter;
import app.model.District;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads districts into the booking spinner. Errors in onFailure and exceptions in onResponse are only logged; just
 * the else branch of onResponse shows a toast.
 */
public class OnlineBookingDistrictCallback implements Callback<List<District>> {

    public final AddOnlineBookingActivity activity;

    public OnlineBookingDistrictCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<District>> call, Throwable t) {
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<List<District>> call, Response<List<District>> response) {
        if (response.isSuccessful()) {
            try {
                List<District> districts = response.body();
                // Cleared before refilling so repeat loads don't duplicate; a null body throws
                // after the clear and is only logged.
                activity.districts.clear();
                // An empty reply skips addAll but still reaches the adapter step, so the spinner
                // ends up with no choices.
                if (districts.size() > 0) {
                    activity.districts.addAll(districts);
                }
                // A fresh adapter is built on every success. It wraps activity.districts itself,
                // so spinner position n is always districts.get(n).
                activity.districtAdapter = new AreaSuggestAdapter(activity.getApplicationContext(), activity.districts);
                activity.districtSpinner.setAdapter(activity.districtAdapter);
            } catch (Exception e) {
                Log.i("AddOnlineBookActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }
}
