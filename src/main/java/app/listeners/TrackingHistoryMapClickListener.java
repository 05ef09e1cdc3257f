/*
 * Click handler that opens the tracking map screen with the current user and the chosen time
 * range.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.TrackingHistoryDateConfigActivity;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

public class TrackingHistoryMapClickListener implements View.OnClickListener {
    public final TrackingHistoryDateConfigActivity activity;

    public TrackingHistoryMapClickListener(TrackingHistoryDateConfigActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TrackingHistoryOnMapActivity.class);
        // The map screen needs the user, and shows the range chosen here.
        intent.putExtra("UserModel", activity.getIntent().getSerializableExtra("UserModel"));
        // The range is passed as the fields' text, in the "yyyy-MM-dd HH:mm:ss" form that
        // TrackingDateSetListener writes, or as whatever the fields hold if nothing was picked.
        intent.putExtra("FromTime", activity.fromText.getText().toString());
        intent.putExtra("ToTime", activity.toText.getText().toString());
        activity.startActivity(intent);
    }
}
