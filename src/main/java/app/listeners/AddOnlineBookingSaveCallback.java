/*
 * Retrofit callback for saving an online bike booking. It tells the user whether the save worked
 * and closes the activity's progress dialog on every path. Only a successful reply that carries a
 * booking with a positive id counts as saved. Any other reply, an exception while reading it, or a
 * network failure shows a failure toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.BikeBooking;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddOnlineBookingSaveCallback implements Callback<BikeBooking> {
    public final AddOnlineBookingActivity activity;

    public AddOnlineBookingSaveCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BikeBooking> call, Response<BikeBooking> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("AddOnlineBookActivity", "onResponse: " + response.body());

                BikeBooking booking = response.body();
                // An id of 0 or below, e.g. 0, goes to the "Save failed." toast, not the
                // confirmation dialog.
                if (booking.getId() > 0) {
                    activity.dialogHelper.show(activity, "Save successfully.", "OnlyShow");
                } else {
                    Toast.makeText(activity, "Save failed.", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Error. Save failed. " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, "Save failed.", Toast.LENGTH_LONG).show();
        }
        // This runs after every response path, including the catch, so the dialog is closed
        // whatever the reply was.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<BikeBooking> call, Throwable t) {
        // Called when no usable HTTP reply arrived; the throwable's message is added to the toast
        // text.
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Server Error. Save failed. " + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
