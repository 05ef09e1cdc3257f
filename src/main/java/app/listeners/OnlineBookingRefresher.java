/*
 * Runnable that reloads the online-booking list when the network is available, showing the refresh
 * spinner first. Without a connection it only shows a long toast and leaves the spinner as it is.
 */
package app.listeners;

import android.widget.Toast;

import com.oblanor.niloyhero.activity.OnlineBookingActivity;

public class OnlineBookingRefresher implements Runnable{

    public final OnlineBookingActivity activity;

    public OnlineBookingRefresher(OnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if (activity.isNetworkAvailable()) {
            activity.refreshLayout.setRefreshing(true);
            activity.loadOnlineBookings();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }

    }

}
