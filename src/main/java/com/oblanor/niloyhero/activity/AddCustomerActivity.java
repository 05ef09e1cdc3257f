/*
 * Collects a customer code and contact details, sends an OTP to the customer's phone, and when the
 * typed code matches, submits the customer code under the logged-in user's name. onCreate sets up
 * the toolbar, reads the UserProfile extra and then wires the widgets, so user and every view
 * field exist before any listener can fire. Listener and callback classes are handed this activity
 * and can reach its public fields and the static clearAllFields and fillFields helpers. The OTP
 * dialog's result arrives in onOtpEntered. Both network calls share the one progress dialog, and
 * its message is replaced before each show.
 */
package com.oblanor.niloyhero.activity;

import app.listeners.OtpRequestCallback;
import app.util.ActivityHelper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;


import app.listeners.AddCustomerCallback;
import app.listeners.AddCustomerDashboardListener;
import app.listeners.AddCustomerSearchListener;
import app.listeners.SendOtpClickListener;

import java.util.ArrayList;

import app.dialog.OtpDialog;

import app.model.CustomerInfo;
import app.model.OtpVerification;
import app.model.UserProfile;

import app.api.ApiService;
import app.api.ApiClient;

public class AddCustomerActivity extends AppCompatActivity implements View.OnClickListener, OtpDialog.OtpListener {
    /**
     * Index into tabButtons of the tab highlighted at start; 0 is newButton because initWidget
     * adds it first.
     */
    public static final int DEFAULT_INDEX = 0;
    public EditText customerCodeInput;
    /**
     * Reference code that onOtpEntered compares the typed OTP against. In this class it is only
     * replaced by clearAllFields, and it is read without a null check, so it must be set before
     * the OTP dialog reports back.
     */
    public OtpVerification otpModel;
    public Button newButton, customerButton;
    /**
     * A button's position in this list is its tab index for selectTab and onClick: 0 is new, 1 is
     * customer.
     */
    public ArrayList<Button> tabButtons = new ArrayList<>();

    public TextInputLayout nameLayout, mobileLayout, emailLayout, addressLayout;
    public ProgressDialog progressDialog;
    /**
     * Logged-in profile from the "UserModel" extra; its user name is sent with addCustomer.
     */
    public UserProfile user;

    private void getParameters() {
        // The launching intent must carry extras holding a serializable UserProfile under
        // "UserModel"; getExtras() returns null when the intent has no extras.
        user = (UserProfile) getIntent().getExtras().getSerializable("UserModel");
    }

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        String title = "Add Bike";
        actionBar.setTitle(title);
        // Shows the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Gives the button at index white bold text on the light theme tint and resets every other
     * button to black normal text on gray. An out-of-range index leaves all buttons unhighlighted,
     * and with fewer than two buttons nothing changes.
     */
    public final void selectTab(int index) {
        if (tabButtons.size() > 1) {
            for (int i = 0; i < tabButtons.size(); i++) {
                Button btn = tabButtons.get(i);
                if (i == index) {
                    btn.setTextColor(getResources().getColor(R.color.white));
                    btn.setTypeface(null, Typeface.BOLD);
                    btn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_theme_light)));
                } else {
                    btn.setTextColor(getResources().getColor(R.color.black));
                    btn.setTypeface(null, Typeface.NORMAL);
                    btn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.graylight)));
                }
            }
        }
    }

    /**
     * Looks up the views, attaches listener objects that hold this activity, builds the tab list
     * and prepares the shared progress dialog. It must run after setContentView.
     */
    private void initWidget() {
        nameLayout = (TextInputLayout) findViewById(R.id.txtName);
        TextInputLayout passwordLayout = (TextInputLayout) findViewById(R.id.txtPassword);
        TextInputLayout confirmPasswordLayout = (TextInputLayout) findViewById(R.id.txtConfirmPassword);
        emailLayout = (TextInputLayout) findViewById(R.id.txtEmail);
        mobileLayout = (TextInputLayout) findViewById(R.id.txtMobile);
        addressLayout = (TextInputLayout) findViewById(R.id.txtAddress);
        TextInputLayout nidLayout = (TextInputLayout) findViewById(R.id.txtNID);
        customerCodeInput = (EditText) findViewById(R.id.etCustCode);
        MaterialButton btnSearch = findViewById(R.id.btnCustomerSearch);
        // Search, skip and register each get their own listener object that keeps a reference to
        // this activity instance.
        btnSearch.setOnClickListener(new AddCustomerSearchListener(this));
        Button btnSkip = findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(new AddCustomerDashboardListener(AddCustomerActivity.this));

        MaterialButton btnRegister = findViewById(R.id.btnRegister);
        btnRegister.setOnClickListener(new SendOtpClickListener(this));

        newButton = (Button) findViewById(R.id.btnNew);
        customerButton = (Button) findViewById(R.id.btnCustomer);
        newButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
        tabButtons.add(newButton);
        tabButtons.add(customerButton);
        // Runs only after both buttons are added, because selectTab does nothing while the list
        // holds fewer than two.
        selectTab(DEFAULT_INDEX);
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        // Non-cancelable, so the user cannot dismiss it during a request; nothing in this class
        // dismisses it.
        progressDialog.setCancelable(false);
    }

    /**
     * Static so that classes holding only the activity can reset the form. It also replaces
     * otpModel, so an OTP received earlier no longer matches.
     */
    public static void clearAllFields(AddCustomerActivity activity) {
        Log.i("AddCustomerActivity", "clearAllFields: ");
        activity.customerCodeInput.setText("");
        activity.nameLayout.getEditText().setText("");
        activity.mobileLayout.getEditText().setText("");
        activity.emailLayout.getEditText().setText("");
        activity.addressLayout.getEditText().setText("");
        activity.otpModel = new OtpVerification();
    }

    /**
     * Copies name, email, mobile and address from info into the four layouts; the customer code
     * field is left as typed.
     */
    public static void fillFields(AddCustomerActivity activity, CustomerInfo info) {
        activity.nameLayout.getEditText().setText(info.getName());
        activity.emailLayout.getEditText().setText(info.getEmail());
        activity.mobileLayout.getEditText().setText(info.getMobile());
        activity.addressLayout.getEditText().setText(info.getAddress());
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_add_customer);
        Log.i("AddCustomerActivity", "setupToolbar: ");
        setupToolbar();
        Log.i("AddCustomerActivity", "getParameters: ");
        getParameters();
        Log.i("AddCustomerActivity", "initWidget: ");
        initWidget();
    }

    /**
     * Sends the OTP to the customer's mobile; OtpRequestCallback opens the OTP dialog.
     */
    public final void sendOtpRequest(String phone, String name) {
        progressDialog.setMessage("Sending OTP");
        progressDialog.show();
        // A new ApiService proxy is created from the shared client for each request.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.sendOtp(phone, name).enqueue(new OtpRequestCallback(this));
    }

    @Override
    public void onOtpEntered(String otp) {
        ActivityHelper.hideKeyboard(this);
        // The stored OTP is turned into text and compared without regard to case. For example, a
        // stored 4821 becomes "4821", and only the input "4821" takes the add branch.
        if (otp.equalsIgnoreCase(String.valueOf(otpModel.getOtp()))) {
            String userName = user.getUserName();
            // Trimmed so that leading or trailing spaces in the input are not sent.
            String custCode = customerCodeInput.getText().toString().trim();
            progressDialog.setMessage("Adding Customer. Please wait...");
            progressDialog.show();
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.addCustomer(userName, custCode).enqueue(new AddCustomerCallback(this));
        } else {
            Toast.makeText(this, "OTP is not matched", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("1", "1");
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int index;
        switch (v.getId()) {
            case R.id.btnNew:
                index = 0;
                break;
            case R.id.btnCustomer:
                index = 1;
                break;
            default:
                return;
        }
        selectTab(index);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("1", "1");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
