/*
 * Looks up a customer, sends an OTP and, when the typed code matches, submits the customer code
 * for the logged-in user, handing the reply to AddBikeCallback. It has no tabs. onCreate sets up
 * the toolbar, reads the UserProfile extra and then wires the widgets, so user and the views exist
 * before any listener runs. The static helpers clearAllFields, fillFields and
 * saveUserAndOpenDashboard take the activity as an argument so other classes can call them.
 * saveUserAndOpenDashboard writes the profile to the "NitolHero" preferences and replaces this
 * screen with CustomerDashboardActivity. otpModel and the non-cancelable progress dialog are the
 * state shared across these entry points.
 */
package com.oblanor.niloyhero.activity;

import app.util.ActivityHelper;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;


import app.listeners.AddBikeCallback;
import app.listeners.SearchCustomerClickListener;
import app.listeners.CustomerCheckSendOtpClickListener;

import app.dialog.OtpDialog;

import app.model.CustomerInfo;
import app.model.OtpVerification;
import app.model.UserProfile;

import app.api.ApiService;
import app.api.ApiClient;

public class AddCustomerCheckActivity extends AppCompatActivity implements OtpDialog.OtpListener {
    public EditText customerCodeInput;
    /**
     * Reference code for onOtpEntered. Here it is only replaced by clearAllFields, and it is read
     * without a null check, so it must be set before an OTP is entered.
     */
    public OtpVerification otpModel;

    public TextInputLayout nameLayout, mobileLayout, emailLayout, addressLayout;
    public ProgressDialog progressDialog;
    /**
     * Logged-in profile. Its user name is sent with addCustomer, and saveUserAndOpenDashboard
     * persists it and passes it on.
     */
    public UserProfile user;

    private void getParameters() {
        // The launching intent must carry extras with a serializable UserProfile under
        // "UserModel"; getExtras() is null if the intent has none.
        user = (UserProfile) getIntent().getExtras().getSerializable("UserModel");
    }

    private void setupToolbar() {
        String title = "Add Bike";
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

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
        // Both listeners receive this activity instance rather than a plain context.
        btnSearch.setOnClickListener(new SearchCustomerClickListener(AddCustomerCheckActivity.this));

        MaterialButton sendButton = findViewById(R.id.btnAdd);
        sendButton.setOnClickListener(new CustomerCheckSendOtpClickListener(AddCustomerCheckActivity.this));
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        // Non-cancelable, so only code can close it; this class never dismisses it.
        progressDialog.setCancelable(false);
    }

    /**
     * Resets the code and contact fields and swaps in a fresh OtpVerification, so a previously
     * received OTP stops matching.
     */
    public static void clearAllFields(AddCustomerCheckActivity activity) {
        Log.i("AddCustomerCheckAc", "clearAllFields: ");
        activity.customerCodeInput.setText("");
        activity.nameLayout.getEditText().setText("");
        activity.mobileLayout.getEditText().setText("");
        activity.emailLayout.getEditText().setText("");
        activity.addressLayout.getEditText().setText("");
        activity.otpModel = new OtpVerification();
    }

    /**
     * Writes the user's profile to the private "NitolHero" preferences, marks the session as
     * logged in and OTP verified, and then replaces this screen with CustomerDashboardActivity,
     * which receives the same UserProfile under "UserModel".
     */
    public static void saveUserAndOpenDashboard(AddCustomerCheckActivity activity) {
        UserProfile user = activity.user;
        SharedPreferences.Editor editor = activity.getSharedPreferences("NitolHero", Context.MODE_PRIVATE).edit();
        // String.valueOf gives the id as text; for example, id 57 is stored as "57". The other
        // getters' results are stored unchanged.
        String id = String.valueOf(user.getId());
        String userName = user.getUserName();
        String name = user.getName();
        String password = user.getPassword();
        String email = user.getEmail();
        String mobile = user.getMobileNumber();
        String address = user.getAddress();
        String custCode = user.getCustCode();
        // commit() writes synchronously and returns only after the values are stored, so they are
        // on disk before the second editor starts.
        editor.putBoolean("IsLoggedIn", true);
        editor.putString("Id", id);
        editor.putString("UserName", userName);
        editor.putString("Pass", password);
        editor.putString("Name", name);
        editor.putString("Email", email);
        editor.putString("Mobile", mobile);
        editor.putString("Address", address);
        editor.putString("CustCode", custCode);
        editor.commit();

        // String.valueOf stores a null name, user name or mobile as the text "null". This second
        // write commits last over the same keys, so these values are the ones that remain.
        String verifiedId = String.valueOf(activity.user.getId());
        String verifiedName = String.valueOf(activity.user.getName());
        String verifiedUserName = String.valueOf(activity.user.getUserName());
        String verifiedMobile = String.valueOf(activity.user.getMobileNumber());
        Log.i("AddCustomerCheckAc", "saveUserDetailsToPreference: ");
        SharedPreferences.Editor verifiedEditor = activity.getSharedPreferences("NitolHero", Context.MODE_PRIVATE).edit();
        verifiedEditor.putBoolean("IsOtpVerify", true);
        verifiedEditor.putString("Id", verifiedId);
        verifiedEditor.putString("Pass", password);
        verifiedEditor.putString("Name", verifiedName);
        verifiedEditor.putString("UserName", verifiedUserName);
        verifiedEditor.putString("Email", email);
        verifiedEditor.putString("Mobile", verifiedMobile);
        verifiedEditor.putString("Address", address);
        verifiedEditor.putString("CustCode", custCode);
        // This commit adds IsOtpVerify and overwrites the keys it shares with the first write.
        verifiedEditor.commit();

        Intent intent = new Intent(activity, CustomerDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", activity.user);
        intent.putExtras(bundle);
        // Calling finish() means this screen is not on the back stack, so pressing back in the
        // dashboard does not return here.
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Copies the four contact fields from info; the customer code input is left unchanged.
     */
    public static void fillFields(AddCustomerCheckActivity activity, CustomerInfo info) {
        activity.nameLayout.getEditText().setText(info.getName());
        activity.emailLayout.getEditText().setText(info.getEmail());
        activity.mobileLayout.getEditText().setText(info.getMobile());
        activity.addressLayout.getEditText().setText(info.getAddress());
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_add_customer_check);
        Log.i("AddCustomerCheckAc", "setupToolbar: ");
        setupToolbar();
        Log.i("AddCustomerCheckAc", "getParameters: ");
        getParameters();
        Log.i("AddCustomerCheckAc", "initWidget: ");
        initWidget();
    }

    @Override
    public void onOtpEntered(String otp) {
        ActivityHelper.hideKeyboard(this);
        // The stored OTP is converted to text and compared without regard to case. For example, a
        // stored 4821 matches only the input "4821".
        if (otp.equalsIgnoreCase(String.valueOf(otpModel.getOtp()))) {
            String userName = user.getUserName();
            // Trimmed so that surrounding spaces typed in the field are not sent.
            String custCode = customerCodeInput.getText().toString().trim();
            progressDialog.setMessage("Adding Customer. Please wait...");
            progressDialog.show();
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // The reply is handled by AddBikeCallback, which is given this activity.
            apiService.addCustomer(userName, custCode).enqueue(new AddBikeCallback(AddCustomerCheckActivity.this));
        } else {
            Toast.makeText(AddCustomerCheckActivity.this, "OTP is not matched", Toast.LENGTH_LONG).show();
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
