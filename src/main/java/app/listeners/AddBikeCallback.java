package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.AddCustomerResponse;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

public class AddBikeCallback implements d_2<AddCustomerResponse> {
    public final AddCustomerCheckActivity activity;

    public AddBikeCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<AddCustomerResponse> call, n_2<AddCustomerResponse> response) {
        if (response.a()){
            try {
                Log.i("AddCustomerCheckAc","onResponse: "+response.b);
                AddCustomerResponse customerResponse = response.b;
                if(customerResponse.getStatus().equalsIgnoreCase("Success")){
                    //Save the customer args
                    Toast.makeText(activity,"Bike added successful.",Toast.LENGTH_LONG).show();
                    activity.saveUserAndOpenDashboard();
                }
                else {
                    String msg = customerResponse.getMessage();
                    Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e){
                activity.progressDialog.dismiss();
                Log.i("AddCustomerCheckAc","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),
                    "Failed.",Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<AddCustomerResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),
                "Failed.",Toast.LENGTH_LONG).show();
        Log.i("AddCustomerCheckAc","onFailure: Server Error");
    }
}
