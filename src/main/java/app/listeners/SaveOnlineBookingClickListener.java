/*
 * Validates the add-booking form and, when it passes, builds a BikeBooking from the form fields
 * and the selected model, showroom and district, then hands it to saveOnlineBooking. The checks
 * run in order: name, mobile, the numeric fields, then the network. The first one that fails shows
 * a toast and stops the save.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.model.BikeBooking;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

public class SaveOnlineBookingClickListener implements View.OnClickListener {

    public final AddOnlineBookingActivity activity;

    public SaveOnlineBookingClickListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means a name of only spaces, such as "   ", counts as empty; the mobile
        // check below works the same way.
        if (activity.nameInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Full Name", Toast.LENGTH_SHORT).show();
        } else if (activity.mobileInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Mobile", Toast.LENGTH_SHORT).show();
        } else {

            ActivityHelper.hideKeyboard(activity);

            BikeBooking booking = new BikeBooking();
            booking.setUserId(activity.customerId);
            // selectedModelInfo, selectedShowroom and, below, selectedDistrict are read without
            // null checks. A model, showroom and district must therefore be picked before this
            // button is pressed.
            booking.setModelId(activity.selectedModelInfo.getModelId());
            booking.setVariantId(activity.selectedModelInfo.getVariantId());
            booking.setCustomerName(activity.nameInput.getText().toString().trim());
            booking.setMobileNumber(activity.mobileInput.getText().toString().trim());
            booking.setShowroomId(activity.selectedShowroom.getId());
            // The district id and the three price fields must hold whole numbers. Empty or
            // non-numeric text stops the save with a message.
            try {
                // For example, a before-discount text of "120000" parses to 120000. Text such as
                // "", "1,20,000" or a number above Integer.MAX_VALUE throws, and the catch returns
                // before anything is sent.
                booking.setDistrictId(Integer.parseInt(activity.selectedDistrict.getDistId()));
                booking.setBeforeDiscountPrice(Integer.parseInt(activity.beforeDiscountPrice.getText().toString().trim()));
                booking.setDiscountPrice(Integer.parseInt(activity.discountPrice.getText().toString().trim()));
                booking.setOfferPrice(Integer.parseInt(activity.offerPrice.getText().toString().trim()));
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Price not found. Select the model again.", Toast.LENGTH_LONG).show();
                return;
            }


            // The network is checked only after the booking is built. Offline, that booking is
            // dropped with a toast, and pressing again rebuilds it from the form.
            if (activity.isNetworkAvailable()) {
                activity.saveOnlineBooking(booking);
            } else {
                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            }

        }
    }
}
