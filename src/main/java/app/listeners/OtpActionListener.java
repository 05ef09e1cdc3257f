package app.listeners;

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

}
