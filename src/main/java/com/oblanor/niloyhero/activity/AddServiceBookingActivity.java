/*
 * Lets a signed-in customer book a bike service. onCreate reads the UserProfile extra, sets up the
 * action bar, then wires three autocomplete pickers (bike, district, service centre), a date
 * picker and a three-column grid of bay schedule slots. The customer's bikes are requested at
 * once, with the user name as customer code, and the reply goes to CustomerBikeListCallback. The
 * selections live in public fields, and each listener and callback is handed this activity.
 * Picking a date reloads the bay schedule once a service centre is chosen, and addServiceBooking
 * sends the final request.
 */
package com.oblanor.niloyhero.activity;

import retrofit2.Call;
import app.model.ServiceRequest;
import app.listeners.ServiceBookingCallback;
import androidx.appcompat.app.AppCompatActivity;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;


import app.emi.AreaSuggestAdapter;
import app.emi.BikeItemSuggestAdapter;
import app.emi.ShowroomSuggestAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.util.ScreenUtils;
import app.listeners.AddServiceBookingClickListener;
import app.listeners.AddServiceBookingItemClickListener;
import app.listeners.CustomerBikeListCallback;
import app.listeners.DatePickerClickListener;
import app.listeners.ServiceBookingItemClickListener;
import app.listeners.ServiceBookingListClickListener;
import app.listeners.ServiceCenterItemClickListener;
import app.model.BayScheduleSlot;
import app.model.BikeItem;
import app.model.Dealer;
import app.model.District;
import app.model.UserProfile;
import app.dialog.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnDateSetListener so the activity itself can be handed to a DatePickerDialog as its
 * date callback.
 */
public class AddServiceBookingActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "AddServiceBookingAct";

    /**
     * Shared and not cancelable, so only dismiss() closes it; it starts with an empty message, so
     * each caller sets its own text before show().
     */
    public ProgressDialog progressDialog;


    /**
     * Read from the launching intent; initWidget reads it for the customer code, so getParameters
     * must run first.
     */
    public UserProfile userModel;

    public AppCompatAutoCompleteTextView bikeSpinner,serviceCenterSpinner,districtSpinner;
    public AreaSuggestAdapter districtAdapter;
    public ShowroomSuggestAdapter serviceCenterAdapter;
    public BikeItemSuggestAdapter bikeAdapter;
    /**
     * These lists start empty in initWidget; the picker listeners and the bike list callback all
     * receive this activity, which is how they reach these public fields.
     */
    public List<BikeItem> bikeList;
    public List<Dealer> serviceCenterList;
    public List<District> districtList;
    /**
     * Null until the customer picks one; onDateSet checks selectedServiceCenter to decide whether
     * to reload the bay schedule.
     */
    public BikeItem selectedBike;
    public Dealer selectedServiceCenter;
    public District selectedDistrict;
    public RadioGroup radioGroup;
    public RadioButton radioButton;
    public TextView titleScheduleText,expectedTimeText;
    /**
     * selectedMonth is stored 1-based, because onDateSet adds 1 to the picker's 0-based month.
     */
    public int selectedYear,currentMonth,currentDay,currentYear,selectedDay,selectedMonth;
    /**
     * The adapter holds this exact list object, so slot updates must change it in place and then
     * notify bayScheduleAdapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    public List<BayScheduleSlot> bayScheduleList=new ArrayList<>();
    public RecyclerView bayScheduleRecycler;
    public BayScheduleAdapter bayScheduleAdapter;

    /**
     * The slot the customer tapped; it goes together with selectedPosition, which drives the tile
     * highlight in onBindViewHolder.
     */
    public BayScheduleSlot selectedSlot;
    // no slot selected yet
    public int selectedPosition=54875125;

    public DialogHelper dialogHelper = new DialogHelper();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_service_booking);

        // Order matters: getParameters sets userModel before initWidget reads
        // userModel.getUserName().
        getParameters();
        setupToolbar();
        initWidget();
    }

    private void getParameters() {
        Log.i(TAG, "getParameters: ");
        // getExtras() returns null when the intent carries no extras, and that throws here; the
        // UserModel extra must be a serialized UserProfile.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");

    }

    private void setupToolbar() {
        Log.i(TAG, "setupToolbar: ");
        // Needs a theme that provides an action bar, since getSupportActionBar() returns null
        // otherwise.
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_add_service_booking));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void initWidget() {

        Log.i(TAG, "initWidget: ");
        TextInputLayout txtBikeModel=findViewById(R.id.txtBikeModel);
        TextInputLayout txtDistrict=findViewById(R.id.txtDistrict);
        TextInputLayout txtCenter=findViewById(R.id.txtCenter);

        titleScheduleText=findViewById(R.id.txtTitleSchedule);
        titleScheduleText.setVisibility(View.GONE);
        expectedTimeText=findViewById(R.id.txtExpectedTime);
        ImageView calendarBtn=findViewById(R.id.btnCalender);
        EditText fullNameEditText=findViewById(R.id.etFullName);
        EditText mobileEditText=findViewById(R.id.etMobile);
        RadioButton regularSlot=findViewById(R.id.rbRegular);
        RadioButton majorSlot=findViewById(R.id.rbMajor);
        RadioButton minorSlot=findViewById(R.id.rbMinor);
        radioGroup = findViewById(R.id.radioGroup);


        FloatingActionButton fabServiceList = (FloatingActionButton) findViewById(R.id.fabServiceList);
        fabServiceList.setOnClickListener(new ServiceBookingListClickListener(this));

        MaterialButton addServiceBookingbtn = (MaterialButton) findViewById(R.id.btnAddServiceBooking);
        addServiceBookingbtn.setOnClickListener(new AddServiceBookingClickListener(this));


        // Built once here and reused by addServiceBooking for the whole life of the activity.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);


        calendarBtn.setOnClickListener(new DatePickerClickListener(this));

        // The expected date starts as today in zero-padded yyyy-MM-dd with English digits;
        // onDateSet later writes an unpadded form into the same view.
        String currentDateNTime = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        Log.d(TAG, "setInitDate: " + currentDateNTime);
        expectedTimeText.setText(currentDateNTime);


        Log.i(TAG, "buildBikeSpinner: ");
        bikeSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteBikeSpinner);
        bikeList = new ArrayList<>();

        bikeSpinner.setOnItemClickListener(new ServiceBookingItemClickListener(this));
        // The customer code sent to the server is the user name; the list arrives asynchronously
        // through CustomerBikeListCallback.
        String customerCode=userModel.getUserName();
        Log.i(TAG, "getAllBikeListCustomerCode: ");
        // enqueue returns at once and Retrofit delivers the reply on the main thread after
        // initWidget has finished, so bikeList is still empty for the rest of this setup.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<BikeItem>> call = apiService.getBikeList(customerCode);
        call.enqueue(new CustomerBikeListCallback(this));

        Log.i(TAG, "buildDistrictSpinner: ");
        districtSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteDistrictSpinner);
        districtList = new ArrayList<>();
        // The district picker only gets its item listener here; no district list is requested in
        // this method.
        districtSpinner.setOnItemClickListener(new AddServiceBookingItemClickListener(this));


        Log.i(TAG, "buildShowroomSpinner: ");
        serviceCenterSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteServiceCenterSpinner);
        serviceCenterList = new ArrayList<>();

        serviceCenterSpinner.setOnItemClickListener(new ServiceCenterItemClickListener(this));





        bayScheduleRecycler=findViewById(R.id.rvBaySchedule);
        bayScheduleList=new ArrayList<>();
        // The adapter shares the list created on the line above rather than a copy.
        bayScheduleAdapter=new BayScheduleAdapter(getApplicationContext(),bayScheduleList);
        // Three slot tiles per row.
        GridLayoutManager mLayoutManager=new GridLayoutManager(getApplicationContext(),3);
        bayScheduleRecycler.setLayoutManager(mLayoutManager);
        bayScheduleRecycler.setAdapter(bayScheduleAdapter);
        //get rid of nesting-scrollings
        bayScheduleRecycler.setNestedScrollingEnabled(false);




    }



    /**
     * Stores the picked date and writes it to expectedTimeText. For example, month index 2 and day
     * 5 give selectedMonth 3 and text ending in -3-5, with no zero padding. The bay schedule is
     * reloaded only when selectedServiceCenter is already set.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month+1;
        selectedDay = day;

        int mHour, mMinute;
        final Calendar c = Calendar.getInstance();

        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        // the selected time is always midnight
        mHour = 0;
        mMinute = 0;


        // This longer form, with a 0:0:00 time, goes only to the log; the next assignment replaces
        // it with the date alone.
        String selectedDateTime = selectedYear + "-" + selectedMonth + "-" + selectedDay+" "+mHour+":"+mMinute+":00";
        Log.d(TAG, "selectedDateTime: " + selectedDateTime);

        selectedDateTime = selectedYear + "-" + selectedMonth + "-" + selectedDay;

        expectedTimeText.setText(selectedDateTime);
        if (selectedServiceCenter != null) ServiceCenterItemClickListener.loadBaySchedule(this);
    }

    /**
     * The up arrow finishes the activity; the case has no break, so control still reaches super,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Renders bayScheduleList as tappable tiles showing date and time range; a tile is highlighted
     * when its position equals the activity's selectedPosition.
     */
    public class BayScheduleAdapter extends RecyclerView.Adapter {
        public List<BayScheduleSlot> scheduleList;
        /**
         * Kept as a field so objects that get the adapter, such as the slot click listener, can
         * reach the enclosing activity through it.
         */
        public AddServiceBookingActivity activity = AddServiceBookingActivity.this;

        public BayScheduleAdapter(Context mcontext, List<BayScheduleSlot> scheduleList) {
            this.scheduleList = scheduleList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.i(TAG, "onCreateViewHolder: ScreenSize: " + ScreenUtils.getScreenSize(AddServiceBookingActivity.this));
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bay_schedule, parent, false);
            return new BayScheduleViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            BayScheduleViewHolder holder = (BayScheduleViewHolder) viewHolder;
            // position must be valid for scheduleList, so list changes and adapter notifications
            // must stay in step or this get throws.
            final BayScheduleSlot item = scheduleList.get(position);
            holder.dateText.setText(item.getDate());
            holder.timeRangeText.setText(item.getStartTime()+" - "+item.getEndTime());

            // A new listener is made on each bind and captures this item and its bind-time
            // position; lint's warning about keeping that position is suppressed on the parameter.
            holder.scheduleButton.setOnClickListener(new BayScheduleSlotClickListener(this,item,position));

            // Each bind repaints the background, so a recycled view never keeps a stale highlight;
            // after selectedPosition changes, notifying the adapter repaints the tiles.
            if (selectedPosition == position) {
                holder.scheduleButton.setBackgroundColor(getResources().getColor(R.color.call));
            } else {
                holder.scheduleButton.setBackgroundColor(getResources().getColor(R.color.graylight));
            }

        }





        @Override
        public int getItemCount() {
            return scheduleList.size();
        }

        public class BayScheduleViewHolder extends RecyclerView.ViewHolder {
            public TextView dateText, timeRangeText;
            public LinearLayout scheduleButton;

            public BayScheduleViewHolder(View view) {
                super(view);
                dateText = (TextView) view.findViewById(R.id.txtDate);
                timeRangeText = (TextView) view.findViewById(R.id.txtStartEnd);
                scheduleButton = (LinearLayout) view.findViewById(R.id.btnSchedule);


            }
        }
    }

    /**
     * Books the chosen slot; ServiceBookingCallback shows the result and closes the dialog.
     */
    public final void addServiceBooking(ServiceRequest request) {
        // The message is set before show() because the dialog is shared and was created with an
        // empty message.
        progressDialog.setMessage("Booking service. Please wait...");
        progressDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The call returns at once and the dialog stays up until ServiceBookingCallback handles
        // the reply.
        apiService.addServiceBooking(request).enqueue(new ServiceBookingCallback(this));
    }

    /**
     * Returns false when there is no active network or it is not connected; getActiveNetworkInfo
     * needs the ACCESS_NETWORK_STATE permission.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
        return nInfo != null && nInfo.isConnected();
    }
}
