package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.BookingPrice;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class BookingSummaryResponseCallback implements d_2<BookingPrice> {

    public final AddOnlineBookingActivity activity;

    public BookingSummaryResponseCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<BookingPrice> call, Throwable t) {
        Log.i("AddOnlineBookActivity", "onFailure: Server Error");
    }

    @Override
    public void c(b_2<BookingPrice> call, n_2<BookingPrice> response) {
        if (response.a()) {
            try {
                BookingPrice amount = response.b;
                // A null body leaves all three price fields as they were. Errors in b and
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
