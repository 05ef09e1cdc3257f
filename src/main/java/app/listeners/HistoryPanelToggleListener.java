/*
 * Click handler that switches the filter panel between shown and hidden. It uses the activity's
 * filterVisibility string as the state it shares with the hide listener.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class HistoryPanelToggleListener implements View.OnClickListener {
    public final TrackingHistoryOnMapActivity activity;

    public HistoryPanelToggleListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("TrackingHistoryActivity", "onClick: " + activity.filterVisibility);
        // Only "gone", compared without regard to case, opens the panel; any other value hides it.
        if (activity.filterVisibility.equalsIgnoreCase("gone")) {
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.filterVisibility = "visible";
        } else {
            activity.filterLayout.setVisibility(View.GONE);
            activity.filterVisibility = "gone";
        }
    }
}
