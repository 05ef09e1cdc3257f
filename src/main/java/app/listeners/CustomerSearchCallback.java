package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddCustomerActivity;
import app.model.CustomerInfo;
import util.ActivityHelper;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class CustomerSearchCallback implements d_2<CustomerInfo> {
    public final AddCustomerActivity activity;

    public CustomerSearchCallback(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<CustomerInfo> call, Throwable throwable) {
        activity.progressDialog.dismiss();
        Log.i("AddCustomerActivity","Server Error. Customer Not found.");
    }

    @Override
    public void c(b_2<CustomerInfo> call, n_2<CustomerInfo> response) {
        if(response.a())
        {
            try {
                Log.i("AddCustomerActivity", "onResponse: "+response.b);
                CustomerInfo result = response.b;
                if(result.getStatus().equalsIgnoreCase("Success")){

                    AddCustomerActivity.fillFields(activity, result);

                    ActivityHelper.hideKeyboard(activity);
                }
                else{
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
