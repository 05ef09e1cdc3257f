package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.CustomerInfo;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

public class AddCustomerCheckCallback implements d_2<CustomerInfo> {
    public final AddCustomerCheckActivity activity;

    public AddCustomerCheckCallback(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<CustomerInfo> call,
                  n_2<CustomerInfo> response) {
        if (response.a()){
            try {
                Log.i("AddCustomerCheckAc", "onResponse: "+response.b);
                CustomerInfo customerInfo = response.b;
                if (customerInfo.getStatus().equalsIgnoreCase("Success")){
                    //Fill Customer data
                    activity.fillFields(customerInfo);
                    ActivityHelper.hideKeyboard(activity);
                }
                else {
                    activity.clearAllFields();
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
    public void b(b_2<CustomerInfo> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("AddCustomerCheckAc","Server Error. Customer Not found.");
    }
}
