/*
 * Click handler on the customer dashboard that passes a fixed phone number to the activity's
 * dialPhone method.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

public class CustomerDashboardCallClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity activity;

    public CustomerDashboardCallClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialPhone("01234567890");
    }
}
