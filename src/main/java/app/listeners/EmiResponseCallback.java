/*
 * Retrofit callback that fills the EMI calculator's model spinner with products. On a successful
 * response, each product is appended to the activity's models list and a new BikeSuggestAdapter is
 * attached. An error status shows a toast. Every path, including exceptions and network failure,
 * dismisses the progress dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.BikeSuggestAdapter;
import app.model.ProductModel;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmiResponseCallback implements Callback<List<ProductModel>> {
    public final EMICalculatorActivity activity;

    public EmiResponseCallback(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ProductModel>> call, Response<List<ProductModel>> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("EMICalculatorActivity", "onResponse: " + response.body());
                List<ProductModel> items = response.body();
                Log.i("EMICalculatorActivity", "onResponse: " + items.size() + " models");
                // An empty list leaves the spinner's current adapter in place.
                if (items.size() > 0) {
                    for (ProductModel item : items) {
                        // Items are appended, not replaced, so each load adds to whatever models
                        // already holds.
                        activity.models.add(item);
                    }
                    activity.modelAdapter = new BikeSuggestAdapter(activity.getApplicationContext(), activity.models);
                    activity.modelSpinner.setAdapter(activity.modelAdapter);
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("EMICalculatorActivity", "onResponse: Exception: " + e.getLocalizedMessage());
            }
            activity.progressDialog.dismiss();
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity,
                    "Model load failed: Service Error.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<ProductModel>> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("EMICalculatorActivity", "onFailure: Server Error");
    }
}
