/*
 * Turns the dashboard's signed-in user into a guest session. On click it stores that user's id,
 * name, user name and mobile in preferences. It then replaces the dashboard with the guest
 * dashboard, passing the same four values as "ID", "Name", "Mobile" and "UserName" extras so the
 * next screen can read them without going back to preferences.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;

public class GuestModeClickListener implements View.OnClickListener {

    public final CustomerDashboardActivity activity;

    public GuestModeClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        String id = String.valueOf(activity.userModel.getId());
        String name = activity.userModel.getName();
        String userName = activity.userModel.getUserName();
        String pass = "";
        String email = "";
        String mobile = activity.userModel.getMobileNumber();
        String address = "";
        String custCode = "";

        // The arguments are positional; pass, email, address and custCode are stored as empty
        // strings.
        activity.saveUserDetailsToPreference(id, name, userName, pass, email, mobile, address, custCode);

        Intent i = new Intent(activity, GuestDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", String.valueOf(activity.userModel.getId()));
        bundle.putString("Name", activity.userModel.getName());
        bundle.putString("Mobile", activity.userModel.getMobileNumber());
        bundle.putString("UserName", activity.userModel.getUserName());
        i.putExtras(bundle);
        // The slider's automatic sliding is halted before the dashboard closes.
        activity.imageSlider.stopSliding();
        // Finishing before starting the guest dashboard takes the dashboard off the back stack, so
        // Back from the guest screen does not return to it.
        activity.finish();
        activity.startActivity(i);
    }
}
