/*
 * On click, parses the selected showroom's latitude and longitude strings to doubles and asks the
 * activity to show that point.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class ShowroomSearchClickListener implements View.OnClickListener {

    public final ShowroomOnMapActivity activity;

    public ShowroomSearchClickListener(ShowroomOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Double.parseDouble throws if either coordinate is null or not numeric.
        double latitude = Double.parseDouble(activity.selectedShowroom.getLatitude());
        double longitude = Double.parseDouble(activity.selectedShowroom.getLongitude());
        activity.showLocationOnMap(latitude, longitude);
    }
}
