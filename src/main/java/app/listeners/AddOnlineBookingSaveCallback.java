package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.BikeBooking;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class AddOnlineBookingSaveCallback implements d_2<BikeBooking> {
    public final AddOnlineBookingActivity activity;

    public AddOnlineBookingSaveCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<BikeBooking> call, n_2<BikeBooking> response) {
        if (response.a()) {
            try {
                Log.i("AddOnlineBookActivity", "onResponse: " + response.b);

                BikeBooking tracking = response.b;
                if (tracking.getId() > 0) {
                    activity.dialogHelper.showMessage(activity, "Save successfully.", "OnlyShow");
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
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<BikeBooking> call, Throwable t) {
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Server Error. Save failed. " + t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
