/*
 * Reacts to a bike being chosen in the booking screen's dropdown. It records the selection on the
 * activity and shows it as model name and frame number. If the device is online, it then requests
 * the district list for ServiceBookingDistrictCallback; offline, it shows a toast and sends
 * nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;

public class ServiceBookingItemClickListener implements AdapterView.OnItemClickListener {

    public final AddServiceBookingActivity activity;

    public ServiceBookingItemClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityHelper.hideKeyboard(activity);
        // The clicked position indexes bikeList directly, so that list must be in the same order
        // as the dropdown's adapter.
        activity.selectedBike = activity.bikeList.get(i);
        StringBuilder builder = new StringBuilder();
        builder.append(activity.selectedBike.getModelName());
        builder.append("-");
        builder.append(activity.selectedBike.getFrameNo());
        // Passing false sets the text without filtering the dropdown again.
        activity.bikeSpinner.setText(builder.toString(), false);

        if (activity.isNetworkConnected()) {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getDistrictList().enqueue(new ServiceBookingDistrictCallback(activity));
        } else {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "Please check internet connection.",
                    Toast.LENGTH_LONG).show();
        }
    }
}
