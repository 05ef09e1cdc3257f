/*
 * Click handler for the tracking time filter. It hides the filter panel, logs the chosen from and
 * to times, and shows a toast; no tracking data is loaded.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingTimeClickListener implements View.OnClickListener{
    public final TrackingHistoryOnMapActivity activity;

    public TrackingTimeClickListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterLayout.setVisibility(View.GONE);
        // filterVisibility is kept as a string alongside the view's visibility, so "gone" is
        // written here to keep the two in step.
        activity.filterVisibility = "gone";

        Log.i("TrackingHistoryActivity","From Tome : "+activity.fromTimeText.getText().toString());
        Log.i("TrackingHistoryActivity","To Time : "+activity.toTimeText.getText().toString());

        Toast.makeText(activity,"UnderConstruction",Toast.LENGTH_LONG).show();
    }
}
