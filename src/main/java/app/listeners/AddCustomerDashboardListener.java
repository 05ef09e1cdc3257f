/*
 * Click handler that leaves the add-customer screen for the guest dashboard. It copies the
 * activity's current user into intent extras, then finishes the activity so that back does not
 * return to it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.oblanor.niloyhero.activity.AddCustomerActivity;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;

public class AddCustomerDashboardListener implements View.OnClickListener {
    public final AddCustomerActivity activity;

    public AddCustomerDashboardListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guest dashboard reads the user as the four strings ID, Name, Mobile and UserName.
        Log.i("AddCustomerActivity", "openDashboard: ");
        Intent intent = new Intent(activity, GuestDashboardActivity.class);
        Bundle bundle = new Bundle();
        // The numeric id is turned into a string so all four extras are read the same way; for
        // example, id 42 travels as "42".
        bundle.putString("ID", String.valueOf(activity.user.getId()));
        bundle.putString("Name", activity.user.getName());
        bundle.putString("Mobile", activity.user.getMobileNumber());
        bundle.putString("UserName", activity.user.getUserName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // finish() runs after startActivity, which removes this screen from the back stack.
        activity.finish();
    }
}
