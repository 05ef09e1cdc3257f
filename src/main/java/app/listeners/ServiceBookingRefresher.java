/*
 * Runnable that reloads the service bookings for the current user's user name. Unlike the
 * issue-list task, it does not turn on a refresh spinner itself.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.ServiceBookingListActivity;

public class ServiceBookingRefresher implements Runnable {

    private static final String TAG = "ServiceBookingActivity";

    public final ServiceBookingListActivity activity;

    public ServiceBookingRefresher(ServiceBookingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i(TAG, "run: Service Booking");
        activity.loadServiceBookings(activity.userModel.getUserName());
    }

}
