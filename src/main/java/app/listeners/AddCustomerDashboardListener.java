package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.model.CustomerInfo2;
import com.oblanor.niloyhero.activity.AddCustomerActivity;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;

public class AddCustomerDashboardListener implements View.OnClickListener {
    public final AddCustomerActivity activity;

    public AddCustomerDashboardListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A newly constructed CustomerInfo2 is passed under the "UserModel" key.
        CustomerInfo2 customer = new CustomerInfo2();
        Log.i("AddCustomerActivity", "openDashboard: ");
        Intent intent = new Intent(activity, GuestDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", customer);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // finish removes this screen, so Back from the guest dashboard does not return here.
        activity.finish();
    }
}
