/*
 * Collects a date and then a time for a tracking-history range, writing both into one shared
 * Calendar and showing the result in the activity's from or to text field. Picking a date opens a
 * time picker, and the text changes only once a time is picked.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final TrackingHistoryOnMapActivity activity;
    /**
     * Owned by the caller and changed in place, so the date set here is still there when the time
     * step writes the hour and minute.
     */
    public final Calendar calendar;
    /**
     * Compared with "start" ignoring case; any other value targets the to field.
     */
    public final String dateType;

    public DateSetListener(TrackingHistoryOnMapActivity activity, Calendar calendar, String dateType) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateType = dateType;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so the formatted text always ends in ":00".
                calendar.set(Calendar.SECOND, 0);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (dateType.equalsIgnoreCase("start")) {
                    activity.fromTimeText.setText(formatter.format(calendar.getTime()));
                } else {
                    activity.toTimeText.setText(formatter.format(calendar.getTime()));
                }
            }
        };
        // The time picker opens at the calendar's current hour and minute and uses 12-hour mode.
        new TimePickerDialog(activity, onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

}
