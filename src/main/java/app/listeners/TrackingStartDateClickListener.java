/*
 * Click handler for the start field of the tracking range; it opens the activity's date picker
 * with the "start" target, which TrackingDateSetListener matches to fill the from field.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryDateConfigActivity;

public class TrackingStartDateClickListener implements View.OnClickListener {
    public final TrackingHistoryDateConfigActivity activity;

    public TrackingStartDateClickListener(TrackingHistoryDateConfigActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        TrackingHistoryDateConfigActivity.showDatePicker(activity, "start");
    }
}
