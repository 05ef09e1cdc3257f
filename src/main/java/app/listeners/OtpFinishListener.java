/*
 * Click handler that ends OTPActivity with finish(); like OtpCancelListener, it sets no result.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.OTPActivity;

public class OtpFinishListener implements View.OnClickListener {

    public final OTPActivity activity;

    public OtpFinishListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
