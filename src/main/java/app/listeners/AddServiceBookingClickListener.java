/*
 * Validates the service-booking form on AddServiceBookingActivity. When a district, a service
 * center and a time slot are all chosen, it builds a ServiceRequest from the logged-in user, the
 * selected bike and the form fields, and passes it to activity.addServiceBooking. Checks run in
 * that order and stop at the first missing choice with a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import app.model.ServiceRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddServiceBookingClickListener implements View.OnClickListener {
    public final AddServiceBookingActivity activity;

    public AddServiceBookingClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int selectedId = activity.radioGroup.getCheckedRadioButtonId();
        // find the radiobutton by returned id
        activity.radioButton = (RadioButton) activity.findViewById(selectedId);


        Calendar calender = Calendar.getInstance();
        // The entry time is taken at click time in the device's default time zone, independent of
        // the expected service date the user picked.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(calender.getTime());

        if (activity.selectedDistrict == null) {

            Toast.makeText(activity, "Select District.", Toast.LENGTH_LONG).show();
        } else if (activity.selectedServiceCenter == null) {
            Toast.makeText(activity, "Select Service Center.", Toast.LENGTH_LONG).show();

        } else {

            ServiceRequest request = new ServiceRequest();

            request.setName(activity.userModel.getName());
            request.setMobileNumber(activity.userModel.getMobileNumber());
            request.setCustCode(activity.selectedBike.getCustCode());

            // The service type is sent as the visible label of the checked radio button, so
            // changing a button's text changes the value sent to the server.
            request.setServiceType(activity.radioButton.getText().toString());
            request.setEntryDate(strDate);
            request.setModelId(activity.selectedBike.getId());
            request.setExpectedServiceDate(activity.expectedTimeText.getText().toString().trim());
            request.setUserId(activity.userModel.getId());
            // The slot check comes after the request is filled, so a missing slot discards the
            // partly built request. Nothing is sent until a slot is chosen.
            if (activity.selectedSlot == null)
            {
                Toast.makeText(activity, "Select Schedule", Toast.LENGTH_LONG).show();
            }
            else{

                request.setScheduleId(activity.selectedSlot.getId());
                activity.addServiceBooking(request);
            }
        }
    }
}
