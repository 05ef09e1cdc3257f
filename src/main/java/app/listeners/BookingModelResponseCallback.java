package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.AreaSuggestAdapter;
import app.model.District;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import java.util.List;

import ea.b_2;
import ea.d_2;
import ea.n_2;

/**
 * Loads districts into the booking spinner. Errors in b and exceptions in c are only logged; just
 * the else branch of c shows a toast.
 */
public class BookingModelResponseCallback implements d_2<List<District>> {

    public final AddOnlineBookingActivity activity;

    public BookingModelResponseCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<List<District>> call, Throwable t) {
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
    }

    @Override
    public void c(b_2<List<District>> call, n_2<List<District>> response) {
        if (response.a()) {
            try {
                List<District> districts = response.b;
                // Cleared before refilling so repeat loads don't duplicate; a null body throws
                // after the clear and is only logged.
                activity.districts.clear();
                if (districts.size() > 0) {
                    activity.districts.addAll(districts);
                }
                activity.districtAdapter = new AreaSuggestAdapter(activity.getApplicationContext(), activity.districts);
                activity.districtSpinner.setAdapter(activity.districtAdapter);
            } catch (Exception e) {
                Log.i("AddOnlineBookActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }
}
