/*
 * Turns a picked date into the sheet's expected-date text: the year, month and day go into the
 * Calendar given by the sheet, which is then formatted as yyyy-MM-dd.
 */
package app.emi;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSetListener  implements DatePickerDialog.OnDateSetListener{
    public final EmiInquirySheet sheet;
    public final Calendar calendar;
    public DateSetListener(EmiInquirySheet sheet, Calendar calendar){
        this.sheet=sheet;
        this.calendar=calendar;
    }
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored as given; March
        // arrives as 2.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, dayOfMonth);
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        sheet.expectedDate.setText(sdf.format(calendar.getTime()));
    }
}
