/*
 * Click handler that closes the OTP screen by finishing OTPActivity; nothing is saved or sent
 * first.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.OTPActivity;

public class OtpCancelListener implements View.OnClickListener {

    public final OTPActivity activity;

    public OtpCancelListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
