/*
 * Date-then-time picker step for the tracking history range. When a date is chosen it is written
 * into the shared Calendar and a time picker opens. When a time is chosen the Calendar is
 * completed and formatted into the from or to field, depending on pickerTarget.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.oblanor.niloyhero.activity.TrackingHistoryDateConfigActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TrackingDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TrackingHistoryDateConfigActivity activity;
    /**
     * Both pickers change this one Calendar, so the time step builds on the chosen date, and the
     * time picker opens at the hour and minute the Calendar already holds.
     */
    public final Calendar calendar;
    public final String pickerTarget;

    public TrackingDateSetListener(TrackingHistoryDateConfigActivity activity, Calendar calendar, String pickerTarget) {
        this.activity = activity;
        this.calendar = calendar;
        this.pickerTarget = pickerTarget;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // DatePicker gives a zero-based month, the same as Calendar.MONTH, so it is stored
        // unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are set to zero, so picking 14:05 formats the time part as "14:05:00".
                calendar.set(Calendar.SECOND, 0);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Any target other than "start", in any letter case, writes to the to field.
                if(pickerTarget.equalsIgnoreCase("start")){
                    activity.fromText.setText(sdf.format(calendar.getTime()));
                }else{
                    activity.toText.setText(sdf.format(calendar.getTime()));
                }
            }
        };
        // The last argument, false, shows a 12-hour clock in the dialog; the text is still written
        // with the 24-hour HH pattern.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }
}
