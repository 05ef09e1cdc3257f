/*
 * Online bike-booking form. Name and mobile come prefilled from the launching intent, autocomplete
 * pickers choose the bike model, district and showroom, and three text views show the price before
 * discount, the discount and the offer price. onCreate sets up the toolbar, reads the extras,
 * builds the shared progress dialog and then calls initWidget. initWidget creates the empty lists,
 * attaches item-click listeners and, when connected, requests models and districts at the same
 * time. Showrooms are not requested here. Submitting goes through saveOnlineBooking, which shows
 * the dialog and hands the server reply to AddOnlineBookingSaveCallback.
 */
package com.oblanor.niloyhero.activity;

import app.model.BikeBooking;
import app.listeners.AddOnlineBookingSaveCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblanor.niloyhero.R;


import app.listeners.AddOnlineBookingCallback;
import app.listeners.AddOnlineBookingHideKeyboardTouchListener;
import app.listeners.OnlineBookingDistrictCallback;
import app.listeners.ShowroomSelectionListener;
import app.listeners.OnlineBookingDistrictSelectListener;
import app.listeners.OnlineBookingItemClickListener;
import app.listeners.OpenOnlineBookingListener;
import app.listeners.SaveOnlineBookingClickListener;

import app.emi.AreaSuggestAdapter;
import app.emi.BikeSuggestAdapter;
import app.emi.ShowroomSuggestAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.DialogHelper;

import app.model.Dealer;
import app.model.District;
import app.model.ProductModel;

import app.api.ApiClient;
import app.api.ApiService;

public class AddOnlineBookingActivity extends AppCompatActivity {
    public EditText nameInput, mobileInput;
    public TextView beforeDiscountPrice, discountPrice, offerPrice;
    /**
     * onCreate always replaces these defaults with the "ID", "Name" and "Mobile" extras.
     * Bundle.getString returns null for a missing key.
     */
    public String customerId = "";
    public String customerName = "";
    public String customerMobile = "";

    public AppCompatAutoCompleteTextView modelSpinner;
    public ShowroomSuggestAdapter showroomAdapter;
    /**
     * Created empty in initWidget; no request for showrooms is made in this class.
     */
    public List<Dealer> showrooms;
    public Dealer selectedShowroom;
    // District Suggestion
    public AppCompatAutoCompleteTextView districtSpinner;
    public AppCompatAutoCompleteTextView showroomSpinner;
    public BikeSuggestAdapter modelAdapter;
    public List<ProductModel> bikeModels;
    public ProductModel selectedModelInfo;
    // District Suggestion
    public AreaSuggestAdapter districtAdapter;
    public List<District> districts;
    public District selectedDistrict;
    public DialogHelper dialogHelper = new DialogHelper();
    public ProgressDialog progressDialog;

    private void getParameters() {
        // The launching intent must have extras, because getExtras() is null otherwise.
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("ID");
        customerName = bundle.getString("Name");
        customerMobile = bundle.getString("Mobile");
    }

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_add_online_booking);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_add_online_booking);
        Log.i("AddOnlineBookActivity", "setupToolbar: ");
        setupToolbar();
        Log.i("AddOnlineBookActivity", "getParam: ");
        getParameters();
        // Built before initWidget, so the dialog exists before any request that initWidget sends.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
        Log.i("AddOnlineBookActivity", "initWidget: ");
        initWidget();
    }

    private void initWidget() {
        RelativeLayout container = findViewById(R.id.container);
        // Attached to both the container and the scroll view so that a touch landing on either one
        // reaches the listener.
        container.setOnTouchListener(new AddOnlineBookingHideKeyboardTouchListener(AddOnlineBookingActivity.this));

        NestedScrollView nestedScrollView = findViewById(R.id.nestContainer);
        nestedScrollView.setOnTouchListener(new AddOnlineBookingHideKeyboardTouchListener(AddOnlineBookingActivity.this));

        FloatingActionButton fabOnlineBooking = findViewById(R.id.fabOnlineBookingList);
        fabOnlineBooking.setOnClickListener(new OpenOnlineBookingListener(AddOnlineBookingActivity.this));

        nameInput = (EditText) findViewById(R.id.etFullName);
        // Prefills the value from the intent; TextView treats null text as empty.
        nameInput.setText(customerName);

        mobileInput = (EditText) findViewById(R.id.etMobile);
        mobileInput.setText(customerMobile);

        beforeDiscountPrice = (TextView) findViewById(R.id.txtBeforeDiscountPrice);
        discountPrice = (TextView) findViewById(R.id.txtDiscountPrice);
        offerPrice = (TextView) findViewById(R.id.txtOfferPrice);

        MaterialButton btnAddOnlineBooking = findViewById(R.id.btnAddOnlineBooking);
        btnAddOnlineBooking.setOnClickListener(new SaveOnlineBookingClickListener(AddOnlineBookingActivity.this));

        Log.i("AddOnlineBookActivity", "buildModelSpinner: ");
        modelSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteModelSpinner);
        bikeModels = new ArrayList<>();
        // Model choices reach OnlineBookingItemClickListener, which receives this activity.
        modelSpinner.setOnItemClickListener(new OnlineBookingItemClickListener(AddOnlineBookingActivity.this));

        Log.i("AddOnlineBookActivity", "buildDistrictSpinner: ");
        districtSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteDistrictSpinner);
        districts = new ArrayList<>();
        districtSpinner.setOnItemClickListener(new OnlineBookingDistrictSelectListener(AddOnlineBookingActivity.this));
        // Both requests are queued together, so their callbacks can arrive in either order.
        // Offline, a toast is shown and the model and district lists stay empty.
        if (isNetworkAvailable()) {
            ApiClient.getClient().create(ApiService.class).getModels()
                    .enqueue(new AddOnlineBookingCallback(AddOnlineBookingActivity.this));
            ApiClient.getClient().create(ApiService.class).getDistrictList()
                    .enqueue(new OnlineBookingDistrictCallback(AddOnlineBookingActivity.this));
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
        Log.i("AddOnlineBookActivity", "buildShowroomSpinner: ");
        // Set up after the network block, and only with an empty list and a click listener.
        showroomSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteShowroomSpinner);
        showrooms = new ArrayList<>();
        showroomSpinner.setOnItemClickListener(new ShowroomSelectionListener(AddOnlineBookingActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the booking; AddOnlineBookingSaveCallback shows the result and closes the dialog.
     */
    public final void saveOnlineBooking(BikeBooking booking) {
        progressDialog.setMessage("Saving booking. Please wait...");
        progressDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.saveOnlineBooking(booking).enqueue(new AddOnlineBookingSaveCallback(AddOnlineBookingActivity.this));
    }

    /**
     * Public, so classes holding this activity can call it. Returns true only when an active
     * network exists and reports itself connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
