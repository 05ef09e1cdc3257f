/*
 * Handles the reply to a customer lookup started from AddCustomerActivity. A "Success" status
 * fills the form from the returned CustomerInfo; anything else clears the form and shows a toast.
 * The activity's progressDialog is dismissed on every path, including network failure.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddCustomerActivity;
import app.model.CustomerInfo;
import app.util.ActivityHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSearchCallback implements Callback<CustomerInfo> {
    public final AddCustomerActivity activity;

    public CustomerSearchCallback(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CustomerInfo> call, Throwable throwable) {
        activity.progressDialog.dismiss();
        Log.i("AddCustomerActivity","Server Error. Customer Not found.");
    }

    @Override
    public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
        if(response.isSuccessful())
        {
            try {
                Log.i("AddCustomerActivity", "onResponse: "+response.body());
                CustomerInfo result = response.body();
                if(result.getStatus().equalsIgnoreCase("Success")){

                    // fillFields and clearAllFields are static helpers that take the activity, so
                    // this callback never touches the form views itself.
                    AddCustomerActivity.fillFields(activity, result);

                    ActivityHelper.hideKeyboard(activity);
                }
                else{
                    // Clearing first means data from an earlier found customer never stays on
                    // screen after a lookup that finds nobody.
                    AddCustomerActivity.clearAllFields(activity);
                    Toast.makeText(activity,"No Valid Customer Found.",Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception ex)
            {
                activity.progressDialog.dismiss();
                Toast.makeText(activity,"Server Error. Customer Not found.",Toast.LENGTH_LONG).show();
                Log.i("AddCustomerActivity", "onResponse: Exception: "+ex.getMessage());
            }
        }
        else {

            Toast.makeText(activity,"Customer Not found.",Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }
}
