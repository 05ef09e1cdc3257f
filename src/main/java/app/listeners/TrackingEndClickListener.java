/*
 * Opens the tracking screen's date picker by calling the static showDatePicker with the tag "end".
 * TrackingStartClickListener does the same with "start".
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingEndClickListener implements View.OnClickListener{
    public final TrackingHistoryOnMapActivity activity;

    public TrackingEndClickListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TrackingHistoryOnMapActivity.showDatePicker(activity,"end");
    }
}
