/*
 * Click handler for the service centre list on the service booking screen. A tap hides the
 * keyboard, stores the chosen centre on the activity and calls loadBaySchedule. When the device is
 * online, that method shows the progress dialog and asks for the bay schedule by centre id and the
 * date text in the form. When offline, it only shows a toast.
 */
package app.listeners;

import app.util.ActivityHelper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import com.oblanor.niloyhero.activity.AddServiceBookingScheduleCallback;

import app.api.ApiService;
import app.api.ApiClient;

public class ServiceCenterItemClickListener implements AdapterView.OnItemClickListener {

    public final AddServiceBookingActivity activity;

    public ServiceCenterItemClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The keyboard is hidden before anything else, so it closes even when no request is sent
        // because the device is offline.
        ActivityHelper.hideKeyboard(activity);

        // The tapped position indexes serviceCenterList, so that list must follow the adapter
        // order. The selection is stored even when offline.
        activity.selectedServiceCenter = activity.serviceCenterList.get(position);
        loadBaySchedule(activity);
    }

    /** Loads the chosen centre's bay schedule for the date in the form; a new date calls it too. */
    public static void loadBaySchedule(AddServiceBookingActivity activity) {
        Log.i("AddServiceBookingAct", "addServiceBooking: ");
        if (!activity.isNetworkConnected()) {
            Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        } else {
            // The message is set before the request goes out. AddServiceBookingScheduleCallback
            // handles the schedule reply.
            activity.progressDialog.setMessage("Loading Bay schedule...");
            activity.progressDialog.show();
            // This needs selectedServiceCenter to be set already. The date goes out as the trimmed
            // text of expectedTimeText, with no format check here.
            ApiClient.getClient().create(ApiService.class)
                    .getBaySchedule(String.valueOf(activity.selectedServiceCenter.getId()), activity.expectedTimeText.getText().toString().trim())
                    .enqueue(new AddServiceBookingScheduleCallback(activity));
        }

    }
}
