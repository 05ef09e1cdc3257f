package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener{
    public final AddServiceBookingActivity activity;

    public DatePickerClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        activity.scheduleIndex = calendar.get(Calendar.YEAR);
        activity.scheduleCount = calendar.get(Calendar.MONTH);
        activity.scheduleStep = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,activity, activity.scheduleIndex, activity.scheduleCount, activity.scheduleStep);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}
