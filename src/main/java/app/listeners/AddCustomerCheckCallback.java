/*
 * Looks up a customer for AddCustomerCheckActivity and fills its form from the reply. When the
 * server reports no valid customer, it clears the form instead. Every outcome dismisses the
 * activity's progressDialog, which the caller shows before enqueuing.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.CustomerInfo;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerCheckCallback implements Callback<CustomerInfo> {
    public final AddCustomerCheckActivity activity;

    public AddCustomerCheckCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CustomerInfo> call,
                  Response<CustomerInfo> response) {
        if (response.isSuccessful()){
            try {
                Log.i("AddCustomerCheckAc", "onResponse: "+response.body());
                CustomerInfo customerInfo = response.body();
                // The match ignores case. A null body throws here and is reported as "Server
                // Error. Customer Not found.".
                if (customerInfo.getStatus().equalsIgnoreCase("Success")){
                    //Fill Customer data
                    AddCustomerCheckActivity.fillFields(activity, customerInfo);
                    // The keyboard is hidden only after a successful fill, leaving the populated
                    // fields in view.
                    ActivityHelper.hideKeyboard(activity);
                }
                else {
                    // Clearing before the toast keeps data from an earlier lookup off the screen
                    // next to the not-found message.
                    AddCustomerCheckActivity.clearAllFields(activity);
                    Toast.makeText(activity,"No Valid Customer Found.",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity,"Server Error. Customer Not found.",Toast.LENGTH_LONG).show();
                Log.i("AddCustomerCheckAc","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity,"Customer Not found.",Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<CustomerInfo> call, Throwable t) {
        // Network failures only log, so the user sees the dialog close with no toast.
        activity.progressDialog.dismiss();
        Log.i("AddCustomerCheckAc","Server Error. Customer Not found.");
    }
}
