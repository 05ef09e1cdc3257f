/*
 * Handles the reply to a service booking request. A body whose status is "Success", in any case,
 * shows a confirmation through the activity's dialog helper. Any other body, or none, shows a
 * failure toast. The progress dialog is dismissed on every path.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.ServiceSchedule;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceBookingCallback implements Callback<ServiceSchedule> {
    public final AddServiceBookingActivity activity;

    public ServiceBookingCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceSchedule> call, Response<ServiceSchedule> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("AddServiceBookingAct", "onResponse: " + response.body());
                ServiceSchedule schedule = response.body();
                // The null check covers only the body. A null status would throw and be caught
                // below, so no toast is shown for it.
                if (schedule != null && schedule.getStatus().equalsIgnoreCase("Success")) {
                    activity.dialogHelper.show(activity, "Booked successfully.\nPlease present before 30 mins of the scheduled time.", "OnlyShow");
                } else {
                    Toast.makeText(activity, "Service Booking Failed", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.e("AddServiceBookingAct", "onResponse: Exception: " + e.getMessage());
            }
        } else {
            Toast.makeText(activity, "addServiceBooking.", Toast.LENGTH_LONG).show();
        }
        // Runs after every reply, whether it succeeded, failed or threw, so the spinner is always
        // closed.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ServiceSchedule> call, Throwable t) {
        // Transport failures close the spinner and log, but the user sees nothing.
        activity.progressDialog.dismiss();
        Log.i("AddServiceBookingAct", "onFailure: Server Error");
    }
}
