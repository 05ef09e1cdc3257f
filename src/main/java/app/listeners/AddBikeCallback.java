/*
 * Handles the server reply to an add-bike request made from AddCustomerCheckActivity. The reply
 * becomes a toast, and on a "Success" status the user is saved and the dashboard opens. Every path
 * through onResponse and onFailure ends by dismissing the activity's progressDialog, so the caller
 * must show that dialog before enqueuing the call.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.AddCustomerResponse;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBikeCallback implements Callback<AddCustomerResponse> {
    /**
     * Held so the callback can reach the activity's dialog and context after the request returns.
     */
    public final AddCustomerCheckActivity activity;

    public AddBikeCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddCustomerResponse> call, Response<AddCustomerResponse> response) {
        // A non-2xx HTTP status skips the body entirely and only shows "Failed.".
        if (response.isSuccessful()){
            try {
                Log.i("AddCustomerCheckAc","onResponse: "+response.body());
                AddCustomerResponse customerResponse = response.body();
                // The match ignores case, so "SUCCESS" also counts. A null body or null status
                // throws here and lands in the catch block.
                if(customerResponse.getStatus().equalsIgnoreCase("Success")){
                    //Save the customer args
                    Toast.makeText(activity,"Bike added successful.",Toast.LENGTH_LONG).show();
                    AddCustomerCheckActivity.saveUserAndOpenDashboard(activity);
                }
                else {
                    // Any other status shows the server's own message text.
                    String msg = customerResponse.getMessage();
                    Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e){
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "Failed.", Toast.LENGTH_LONG).show();
                Log.i("AddCustomerCheckAc","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),
                    "Failed.",Toast.LENGTH_LONG).show();
        }
        // Reached after both branches, so the dialog closes whether or not the body parsed.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<AddCustomerResponse> call, Throwable t) {
        // Transport failures such as no connection, a timeout or an unparseable body arrive here
        // instead of onResponse.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),
                "Failed.",Toast.LENGTH_LONG).show();
        Log.i("AddCustomerCheckAc","onFailure: Server Error");
    }
}
