/*
 * Reports whether ConnectivityManager has an active network and that network is connected.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online.
 */
public class ConnectivityHelper {
    public ConnectivityHelper(int requestCode) {
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }
}
