/*
 * Opens the online-booking list from the add-booking screen. The customer's id, name and mobile
 * are carried as the "ID", "Name" and "Mobile" extras that the list's add button forwards back to
 * this screen. The add screen is not finished, so it stays on the back stack under the list.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;
import com.oblanor.niloyhero.activity.OnlineBookingActivity;

public class OpenOnlineBookingListener implements View.OnClickListener{
    public final AddOnlineBookingActivity activity;

    public OpenOnlineBookingListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, OnlineBookingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", activity.customerId);
        bundle.putString("Name", activity.customerName);
        bundle.putString("Mobile", activity.customerMobile);
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}
