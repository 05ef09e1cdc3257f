/*
 * Opens a date picker preset to today and stores today's year, month and day on the activity. The
 * activity itself is passed as the OnDateSetListener that receives the chosen date.
 */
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
        activity.currentYear = calendar.get(Calendar.YEAR);
        activity.currentMonth = calendar.get(Calendar.MONTH);
        activity.currentDay = calendar.get(Calendar.DATE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,activity, activity.currentYear, activity.currentMonth, activity.currentDay);
        // The minimum date is one second before now, which keeps today selectable while blocking
        // every past day. Calendar.MONTH is zero-based, which matches what DatePickerDialog
        // expects.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}
