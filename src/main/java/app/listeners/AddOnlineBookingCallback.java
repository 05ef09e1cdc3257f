/*
 * Handles the Retrofit response for the bike model list on the booking screen: on success it
 * refills the activity's bikeModels list and binds a new BikeSuggestAdapter to the model spinner.
 * Errors only produce a toast or a log line.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeSuggestAdapter;
import app.model.ProductModel;
import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOnlineBookingCallback implements Callback<List<ProductModel>> {
    public final AddOnlineBookingActivity activity;

    public AddOnlineBookingCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        if (response.isSuccessful()) {
            try {
                List<ProductModel> models = response.body();
                // The list is cleared before the empty check, so a null or empty body leaves
                // bikeModels empty and sets no new adapter.
                activity.bikeModels.clear();

                if (models == null || models.size() <= 0) {
                    return;
                }

                Iterator<ProductModel> iterator = models.iterator();
                while (iterator.hasNext()) {
                    activity.bikeModels.add(iterator.next());
                }

                // A fresh adapter is built on each successful load over the shared bikeModels
                // list.
                activity.modelAdapter = new BikeSuggestAdapter(activity.getApplicationContext(), activity.bikeModels);
                activity.modelSpinner.setAdapter(activity.modelAdapter);
            } catch (Exception e) {
                // Any exception during the refill is only logged, with nothing shown to the user.
                Log.i("AddOnlineBookActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable ex) {
        // Network failures are only logged, with no message shown.
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
    }
}
