/*
 * Handles the server reply to an add-customer request made from AddCustomerActivity. It turns the
 * reply into a toast and, on success, closes that activity with RESULT_OK. Every path ends by
 * dismissing the activity's progressDialog, so the caller is expected to show it before enqueuing
 * the call.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddCustomerActivity;
import app.model.AddCustomerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerCallback implements Callback<AddCustomerResponse>{
    public final AddCustomerActivity activity;

    public AddCustomerCallback(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AddCustomerResponse> call, Throwable throwable) {
        activity.progressDialog.dismiss();
        Log.i("AddCustomerActivity","onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<AddCustomerResponse> call, Response<AddCustomerResponse> response) {
        if(response.isSuccessful())
        {
            try {
                Log.i("AddCustomerActivity", "onResponse: "+response.body());
                AddCustomerResponse result = response.body();
                // The status comparison ignores case, so "success" or "SUCCESS" also count. Any
                // other status shows the server's own message and leaves the form open for another
                // try.
                if(result.getStatus().equalsIgnoreCase("Success")){
                    Toast.makeText(activity,"Customer added successful.",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.putExtra("1","1");
                    // RESULT_OK plus an extra keyed "1" tells the activity that started this
                    // screen that a customer was created. finish() then returns to that activity.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                else{
                    Toast.makeText(activity,result.getMessage(),Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception ex)
            {
                activity.progressDialog.dismiss();
                Log.i("AddCustomerActivity", "onResponse: Exception: "+ex.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),"Failed.",Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }
}
