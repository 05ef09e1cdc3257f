package app.listeners;

import android.content.Intent;

import com.oblanor.niloyhero.activity.OTPActivity;

import otp.OtpHelper;

/**
 * Holds the OTP screen for OtpHelper to call back into.
 */
public class OtpActionListener implements OtpHelper.OtpListener {

    public final OTPActivity activity;

    public OtpActionListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Intent consentIntent) {
        // The user's consent returns the SMS to the screen's onActivityResult with code 200.
        activity.startActivityForResult(consentIntent, 200);
    }

}
