package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;
import com.oblanor.niloyhero.activity.OnlineBookingActivity;

/**
 * Opens the add-booking screen with no extras. The booking list is left on the back stack.
 */
public class AddOnlineBookingClickListener implements View.OnClickListener {

    public final OnlineBookingActivity activity;

    public AddOnlineBookingClickListener(OnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getApplicationContext(), AddOnlineBookingActivity.class);
        activity.startActivity(i);
    }
}
