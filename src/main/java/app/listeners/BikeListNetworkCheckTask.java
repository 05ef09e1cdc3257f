/*
 * Checks for a connected network. If there is one, it asks the bike list screen to search bikes
 * for its user; otherwise it shows a long toast asking the user to check the connection.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.BikeListCustomerCodeActivity;

public class BikeListNetworkCheckTask implements Runnable {

    public final BikeListCustomerCodeActivity activity;

    public BikeListNetworkCheckTask(BikeListCustomerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConnectivityManager connectivityManager = (ConnectivityManager) (activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline in the same way as a network that
        // exists but is not yet connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            activity.searchBikes(activity.userModel.getUserName());
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }
}
