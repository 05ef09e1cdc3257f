/*
 * Lets the user choose a start and end moment for tracking history. Both labels first show the
 * current time in "yyyy-MM-dd HH:mm:ss" format. Tapping a date row calls a click listener, which
 * can open showDatePicker with a "from" tag telling TrackingDateSetListener which field to fill.
 * The map button goes to TrackingHistoryMapClickListener, which receives this activity and its
 * public labels.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblanor.niloyhero.R;

import app.listeners.TrackingStartDateClickListener;
import app.listeners.TrackingEndDateClickListener;
import app.listeners.TrackingHistoryMapClickListener;
import app.listeners.TrackingDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TrackingHistoryDateConfigActivity extends AppCompatActivity{

    private static final String TAG = "TrackingHistoryDateConf";

    public TextView fromText, toText;
    public LinearLayout fromDateLayout, toDateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_history_date_config);

        //Initialize all widget
        initWidget();

    }

    private void initWidget() {
        Log.i(TAG, "initWidget: ");

        fromText=(TextView)findViewById(R.id.txtFrom);
        toText=(TextView)findViewById(R.id.txtTo);

        fromDateLayout=(LinearLayout)findViewById(R.id.linFromDate);
        // updateDateLabel writes into fromText and toText, so both must be found before these
        // calls.
        updateDateLabel("start");

        fromDateLayout.setOnClickListener(new TrackingStartDateClickListener(TrackingHistoryDateConfigActivity.this));

        toDateLayout=(LinearLayout)findViewById(R.id.linToDate);
        updateDateLabel("end");
        toDateLayout.setOnClickListener(new TrackingEndDateClickListener(TrackingHistoryDateConfigActivity.this));


        Button btnTrackingHistoryOnMap=(Button) findViewById(R.id.btnTrackingHistoryOnMap);
        btnTrackingHistoryOnMap.setOnClickListener(new TrackingHistoryMapClickListener(TrackingHistoryDateConfigActivity.this));
    }

    /**
     * Picking Date
     * Showing date picker dialog
     * this dialog shows date picker box that accept date from the user
     */
    public static void showDatePicker(TrackingHistoryDateConfigActivity activity, String from) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();

        // The listener receives the same Calendar and the "from" tag, so it knows which field the
        // chosen date belongs to.
        TrackingDateSetListener dateSetListener=new TrackingDateSetListener(activity,c,from);


        // Opens preselected on today's date. The zero-based Calendar.MONTH matches the month index
        // that DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, c
                .get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Display Date
     * Update Date in TextView
     */
    public final void updateDateLabel(String dateType) {
        // Always formats the current moment, not a picked date. For example, calling it with
        // "start" shows the present time in fromText.
        Calendar c = Calendar.getInstance();

        String myFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);


        TextView dateLabel=fromText;
        // Matching is case-insensitive: "start" or "START" selects fromText, and any other value,
        // including "end", selects toText. A null dateType throws NullPointerException.
        if(dateType.equalsIgnoreCase("start")){
            dateLabel=fromText;
        }else{
            dateLabel=toText;
        }


        dateLabel.setText(dateFormat.format(c.getTime()));

    }
}
