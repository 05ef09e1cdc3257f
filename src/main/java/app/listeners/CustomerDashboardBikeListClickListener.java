/*
 * Click handler on the customer dashboard that opens the bike list screen and passes along the
 * dashboard's user model.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.BikeListCustomerCodeActivity;
import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

public class CustomerDashboardBikeListClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity activity;

    public CustomerDashboardBikeListClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BikeListCustomerCodeActivity.class);
        Bundle bundle = new Bundle();
        // The model is stored as a Serializable under "UserModel", and the receiving screen must
        // read it with that same key.
        bundle.putSerializable("UserModel", activity.userModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
