/*
 * Registers a new customer by one of two routes chosen from the "come" extra. "google" or
 * "facebook" prefills name and email and shows the save button; any other value shows the mobile
 * field and the send-OTP button. Button and touch handling sit in listener objects that receive
 * this activity and can use its public fields and static helpers. insertUser posts the form to
 * signUp, and saveUserToPreferences records a verified customer in the "NitolHero" preferences. An
 * SMS receiver is registered in onStart and unregistered in onDestroy, and onActivityResult copies
 * a four-digit code from a returned SMS into otpInput.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.oblanor.niloyhero.R;


import app.listeners.OtpActionListener;
import app.listeners.OtpCancelListener;
import app.listeners.OtpFinishListener;
import app.listeners.OtpHideKeyboardTouchListener;
import app.listeners.OtpLoginCallback;
import app.listeners.OtpLoginClickListener;
import app.listeners.OtpSubmitListener;
import app.listeners.OtpVerifyClickListener;

import app.api.ApiClient;
import app.api.ApiService;

import app.receiver.SmsReceiver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.AddCustomerResponse;
import app.model.OtpVerification;

public class OTPActivity extends AppCompatActivity
{
    public TextInputLayout mobileInput, otpInput, nameInput, emailInput, passwordInput;
    public MaterialButton sendOtpButton, verifyOtpButton;
    public TextView pageTitle;
    public OtpVerification otpRequest = new OtpVerification();
    public LinearLayout sendOtpLayout, verifyOtpLayout;
    public String comeFrom = "", customerName = "", customerEmail = "";
    public MaterialButton saveButton;
    public AppCompatCheckBox privacyCheckBox;
    public ActionBar actionBar;
    public ProgressDialog progressDialog;
    public SmsReceiver smsReceiver;

    /**
     * Writes straight to SharedPreferences. It sets IsOtpVerify to true, stores id, name, user
     * name and mobile from the response, and blanks Pass, Email, Address and CustCode. commit()
     * writes synchronously on the calling thread.
     */
    public static void saveUserToPreferences(OTPActivity otpActivity, AddCustomerResponse customerResponse)
    {
        Log.i("OTPActivity", "saveUserDetailsToPreference: ");
        SharedPreferences userPreferences = otpActivity.getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        SharedPreferences.Editor sessionEditor = userPreferences.edit();
        String id = String.valueOf(customerResponse.getId());
        String name = customerResponse.getName();
        String userName = customerResponse.getUserName();
        String mobile = customerResponse.getMobileNumber();
        sessionEditor.putBoolean("IsOtpVerify", true);
        sessionEditor.putString("Id", id);
        sessionEditor.putString("Pass", "");
        sessionEditor.putString("Name", name);
        sessionEditor.putString("UserName", userName);
        sessionEditor.putString("Email", "");
        sessionEditor.putString("Mobile", mobile);
        sessionEditor.putString("Address", "");
        sessionEditor.putString("CustCode", "");
        sessionEditor.commit();
    }

    public static boolean isNetworkAvailable(OTPActivity otpActivity)
    {
        // A null active network counts as offline, and so does a network that exists but is not
        // yet connected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) otpActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void insertUser(OTPActivity otpActivity)
    {
        Log.i("OTPActivity", "insertUser: ");
        otpActivity.progressDialog.setMessage("Please wait...");
        otpActivity.progressDialog.show();

        // The mobile number doubles as the user name, and every value is trimmed, so " 0123 " is
        // sent as "0123". The email field is not part of the request, and the reply goes to an
        // OtpLoginCallback built on this activity.
        AddCustomerResponse userModel = new AddCustomerResponse();
        userModel.setName(otpActivity.nameInput.getEditText().getText().toString().trim());
        userModel.setUserName(otpActivity.mobileInput.getEditText().getText().toString().trim());
        userModel.setMobileNumber(otpActivity.mobileInput.getEditText().getText().toString().trim());
        userModel.setPassword(otpActivity.passwordInput.getEditText().getText().toString().trim());

        ApiClient.getClient().create(ApiService.class).signUp(userModel).enqueue(new OtpLoginCallback(otpActivity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 200 is handled; any other code stops after the superclass call.
        if (requestCode != 200)
        {
            return;
        }

        if (resultCode == RESULT_OK)
        {
            if (intent != null)
            {
                String message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                // The empty alternative lets a match start anywhere, so find() returns the first
                // run of four digits: "Your code 4821." gives "4821", and "123456" gives "1234".
                // If no four digits appear in a row, otpInput is left unchanged.
                Pattern p = Pattern.compile("(|^)\\d{4}");
                Matcher m = p.matcher(message);
                if (m.find())
                {
                    otpInput.getEditText().setText(m.group(0));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_new);

        Log.i("OTPActivity", "setupToolbar: ");
        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.menu_otp));
        actionBar.hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        Log.i("OTPActivity", "getParam: ");
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras with a "come" string, or this line throws. Name and email
        // are read only for the two social routes; otherwise customerName and customerEmail stay
        // empty.
        comeFrom = bundle.getString("come");
        if (comeFrom.equalsIgnoreCase("google") || comeFrom.equalsIgnoreCase("facebook"))
        {
            customerName = bundle.getString("name");
            customerEmail = bundle.getString("email");
        }
        Log.i("OTPActivity", "getParam: " + comeFrom);

        Log.i("OTPActivity", "initWidget: ");
        pageTitle = findViewById(R.id.txtOTPPageTitle);
        privacyCheckBox = findViewById(R.id.cbPrivacy);
        passwordInput = findViewById(R.id.etPassword);
        mobileInput = findViewById(R.id.etMobile);
        emailInput = findViewById(R.id.etEmail);
        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new OtpSubmitListener(this));
        sendOtpLayout = findViewById(R.id.linSendOtp);

        MaterialButton cancelVerifyOtpButton = findViewById(R.id.btnCancelVerify);
        cancelVerifyOtpButton.setOnClickListener(new OtpFinishListener(this));

        MaterialButton cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new OtpCancelListener(this));

        sendOtpButton = findViewById(R.id.btnSendOtp);
        sendOtpButton.setOnClickListener(new OtpLoginClickListener(this));
        // Both routes start with the send-OTP section visible and the verify section hidden, and
        // this method never shows the verify section.
        sendOtpLayout.setVisibility(View.VISIBLE);

        nameInput = findViewById(R.id.etName);
        otpInput = findViewById(R.id.etOTP);
        verifyOtpLayout = findViewById(R.id.linVerifyOtp);
        verifyOtpButton = findViewById(R.id.btnVerifyOtp);
        verifyOtpLayout.setVisibility(View.GONE);
        verifyOtpButton.setOnClickListener(new OtpVerifyClickListener(this));

        final ScrollView otpContainer = (ScrollView) findViewById(R.id.otpContainer);
        otpContainer.setOnTouchListener(new OtpHideKeyboardTouchListener(this));

        // Uses the same test as above, so the prefilled fields match the extras just read.
        if (comeFrom.equalsIgnoreCase("google") || comeFrom.equalsIgnoreCase("facebook"))
        {
            mobileInput.setVisibility(View.GONE);
            emailInput.setVisibility(View.VISIBLE);

            saveButton.setVisibility(View.VISIBLE);
            sendOtpButton.setVisibility(View.GONE);

            emailInput.getEditText().setText(customerEmail);
            nameInput.getEditText().setText(customerName);
            pageTitle.setText("Enter Name, Email and Password");
        }
        else
        {
            mobileInput.setVisibility(View.VISIBLE);
            emailInput.setVisibility(View.GONE);

            saveButton.setVisibility(View.GONE);
            sendOtpButton.setVisibility(View.VISIBLE);
            pageTitle.setText("Enter Name, Mobile and Password");
        }

        // Request SMS retrieval so the OTP message can be read automatically
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        // The dialog is built last, which is enough because the listeners wired above can only use
        // it after a click, and no click arrives before onCreate returns.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Sending OTP");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // One receiver from the first start until onDestroy unregisters it.
        if (smsReceiver != null) return;

        smsReceiver = new SmsReceiver();
        smsReceiver.callback = new OtpActionListener(this);

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The permission argument means only a broadcaster holding SmsRetriever.SEND_PERMISSION
        // can deliver to this receiver. The callback is attached before registration, so no
        // broadcast arrives without one.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with onStart: the receiver registered on the first start is unregistered once,
        // when the activity is destroyed.
        unregisterReceiver(smsReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
