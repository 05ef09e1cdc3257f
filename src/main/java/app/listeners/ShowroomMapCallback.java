/*
 * Handles taps on the map's my-location button by showing the activity's dialogHelper. Returning
 * false lets the map still run its default move to the user's location.
 */
package app.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class ShowroomMapCallback implements GoogleMap.OnMyLocationButtonClickListener {
    public final ShowroomOnMapActivity activity;

    public ShowroomMapCallback(ShowroomOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        activity.dialogHelper.show(activity);

        return false;
    }
}
