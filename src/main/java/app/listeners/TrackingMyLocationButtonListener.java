/*
 * Handles the map's my-location button by calling the activity's tracking helper show method with
 * the activity.
 */
package app.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.oblanor.niloyhero.activity.TrackingActivity;

public class TrackingMyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {

    public final TrackingActivity activity;

    public TrackingMyLocationButtonListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        activity.trackingHelper.show(activity);
        // Returning false lets the map also run its default move to the user's location.
        return false;
    }
}
