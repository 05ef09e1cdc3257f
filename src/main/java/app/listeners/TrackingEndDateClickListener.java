/*
 * Click handler for the end field of the tracking range; it opens the activity's date picker with
 * the "end" target.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryDateConfigActivity;

public class TrackingEndDateClickListener implements View.OnClickListener {
    public final TrackingHistoryDateConfigActivity activity;

    public TrackingEndDateClickListener(TrackingHistoryDateConfigActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        TrackingHistoryDateConfigActivity.showDatePicker(activity, "end");
    }
}
