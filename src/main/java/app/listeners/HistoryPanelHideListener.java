/*
 * Click handler that hides the filter panel on the tracking-history map. It sets filterVisibility
 * to "gone" so the toggle listener sees the same state.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class HistoryPanelHideListener implements View.OnClickListener{
    public final TrackingHistoryOnMapActivity activity;

    public HistoryPanelHideListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterVisibility = "gone";
        activity.filterLayout.setVisibility(View.GONE);
    }
}
