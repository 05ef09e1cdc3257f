/*
 * When a bike is picked on TrackingActivity, it stores that bike as deviceInfo and shows
 * "model-registration" in the dropdown. Unless the bike has an empty device id, it then calls
 * lastPositionDevice.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.TrackingActivity;

public class TrackingItemClickListener implements AdapterView.OnItemClickListener {
    public final TrackingActivity activity;

    public TrackingItemClickListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> lAdapter, View lView, int position, long id) {
        ActivityHelper.hideKeyboard(activity);
        // position indexes bikeList, which TrackingCallback fills, so it must match the adapter's
        // order.
        activity.deviceInfo = activity.bikeList.get(position);
        activity.bikeSpinner.setText(activity.deviceInfo.getModelName() +
                "-" + activity.deviceInfo.getRegistrationNo(),false);
        // An empty device id stops here with a toast; a null id would throw instead.
        if(activity.deviceInfo.getDeviceId().equalsIgnoreCase("")){
            Toast.makeText(activity,"Device not found for this bike.",Toast.LENGTH_SHORT).show();
        }
        else {
            TrackingActivity.lastPositionDevice(activity, activity.deviceName);
        }

    }
}
