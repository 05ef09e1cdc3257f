/*
 * Hosts a three-step password reset screen: send an OTP to a mobile number, verify the OTP, then
 * set a new password. At start only the send-OTP section and the OTP image are visible. The three
 * buttons hand the activity to their click listeners, which can reach its public inputs, section
 * layouts, image views, shared OtpVerification request and progress dialog.
 */
package com.oblanor.niloyhero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;

import app.listeners.ResetPasswordSendOtpClickListener;
import app.listeners.ResetPasswordVerifyClickListener;
import app.listeners.ResetPasswordSubmitClickListener;

import app.model.OtpVerification;

public class ResetPasswordActivity extends AppCompatActivity {

    /**
     * One request object for the whole screen, so values set at one step remain for the next.
     */
    public OtpVerification request = new OtpVerification();
    public LinearLayout sendOtpLayout, verifyOtpLayout, resetPasswordLayout;
    public TextInputLayout mobileInput, otpInput, newPasswordInput, confirmPasswordInput;
    public ImageView otpImage, passwordImage;
    public ProgressDialog progressDialog;

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false. It is static but takes the activity to reach the connectivity service.
     */
    public static boolean isNetworkAvailable(ResetPasswordActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }//isNetworkAvailable()

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget looks up views, or findViewById returns null.
        setContentView(R.layout.activity_password_reset);
        setupToolbar();
        initWidget();
    }//onCreate()

    private void setupToolbar() {
        Log.i("PasswordResetActivity", "setupToolbar: ");
        // Assumes the theme supplies an action bar; without one getSupportActionBar returns null.
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_password_reset));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }//setupToolbar()

    private void initWidget() {
        Log.i("PasswordResetActivity", "initWidget: ");
        mobileInput = findViewById(R.id.etMobile);
        otpInput = findViewById(R.id.etOTP);
        newPasswordInput = findViewById(R.id.etNewPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        otpImage = findViewById(R.id.imgOtp);
        otpImage.setVisibility(View.VISIBLE);

        passwordImage = findViewById(R.id.imgPassword);
        passwordImage.setVisibility(View.GONE);

        MaterialButton buttonSendOtp = findViewById(R.id.btnSendOtp);
        buttonSendOtp.setOnClickListener(new ResetPasswordSendOtpClickListener(this));

        MaterialButton buttonVerifyOtp = findViewById(R.id.btnVerifyOtp);
        buttonVerifyOtp.setOnClickListener(new ResetPasswordVerifyClickListener(this));

        MaterialButton buttonResetPassword = findViewById(R.id.btnResetPassword);
        buttonResetPassword.setOnClickListener(new ResetPasswordSubmitClickListener(this));

        sendOtpLayout = findViewById(R.id.linSendOtp);
        // Start state: only the send-OTP section is visible; the verify and reset sections begin
        // hidden.
        sendOtpLayout.setVisibility(View.VISIBLE);

        verifyOtpLayout = findViewById(R.id.linVerifyOtp);
        verifyOtpLayout.setVisibility(View.GONE);

        resetPasswordLayout = findViewById(R.id.linResetPassword);
        resetPasswordLayout.setVisibility(View.GONE);

        // Built here but not shown; non-cancelable, so back cannot dismiss it while it is showing,
        // and "Sending OTP" is only its starting message.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Sending OTP");
        progressDialog.setCancelable(false);
    }//initWidget()

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
