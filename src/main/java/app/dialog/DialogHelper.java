/*
 * Each call builds and shows a new AlertDialog at once on the given activity, and nothing is kept
 * between calls.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Shows the app's dialogs: a message with an OK button, and the prompt to turn location on.
 */
public class DialogHelper {
    /** Shows the message; "OnlyShow" is the one mode the screens ask for: the dialog only informs. */
    public void show(Activity activity, String message, String mode) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }

    /** Asks the user to turn location on when it is off, for the map's my-location button. */
    public void show(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; when it is on, the method returns without showing
        // anything.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(activity).setMessage("Location is off. Turn it on to see where you are.")
                    .setPositiveButton("Settings", (dialog, which) ->
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .setNegativeButton("Cancel", null).show();
        }
    }
}
