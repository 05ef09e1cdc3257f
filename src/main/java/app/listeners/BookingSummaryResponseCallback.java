/*
 * Retrofit callback that fills the booking activity's three price fields from a BikeBooking
 * response. It writes straight into the activity's text fields, which it holds for its whole life.
 * The request is enqueued elsewhere, and this object only reacts to how that request ends.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.BikeBooking;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingSummaryResponseCallback implements Callback<BikeBooking> {

    public final AddOnlineBookingActivity activity;

    public BookingSummaryResponseCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BikeBooking> call, Throwable t) {
        // A transport failure only adds a log entry, so the price fields keep their previous text
        // and the user sees no message.
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<BikeBooking> call, Response<BikeBooking> response) {
        // isSuccessful is true only for HTTP 2xx codes; any other status goes to the toast branch.
        if (response.isSuccessful()) {
            try {
                BikeBooking amount = response.body();
                // A null body leaves all three price fields as they were. Errors in onFailure and
                // exceptions here are only logged; only the else branch shows a toast.
                if (amount != null) {
                    activity.beforeDiscountPrice.setText(String.valueOf(amount.getBeforeDiscountPrice()));
                    activity.discountPrice.setText(String.valueOf(amount.getDiscountPrice()));
                    activity.offerPrice.setText(String.valueOf(amount.getOfferPrice()));
                }
            } catch (Exception e) {
                Log.i("AddOnlineBookActivity", "onResponse: Exception: " + e);
            }
        } else {
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }
}
