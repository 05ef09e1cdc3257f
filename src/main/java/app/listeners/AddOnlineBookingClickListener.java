package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;
import com.oblanor.niloyhero.activity.OnlineBookingActivity;

/**
 * Opens the add-booking screen with the ID, Name and Mobile extras this list received. The booking
 * list is left on the back stack.
 */
public class AddOnlineBookingClickListener implements View.OnClickListener {

    public final OnlineBookingActivity activity;

    public AddOnlineBookingClickListener(OnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity.getApplicationContext(), AddOnlineBookingActivity.class);
        i.putExtras(activity.getIntent().getExtras());
        activity.startActivity(i);
    }
}
