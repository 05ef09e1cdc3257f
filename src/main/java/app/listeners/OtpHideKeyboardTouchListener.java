/*
 * Touch listener for the OTP screen that hides the soft keyboard when a view has focus, without
 * consuming the touch.
 */
package app.listeners;

import app.util.ActivityHelper;
import android.view.MotionEvent;
import android.view.View;

import com.oblanor.niloyhero.activity.OTPActivity;

public class OtpHideKeyboardTouchListener implements View.OnTouchListener {
    public final OTPActivity activity;

    public OtpHideKeyboardTouchListener(OTPActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(activity.getCurrentFocus()!=null){
            // hides the soft keyboard
            ActivityHelper.hideKeyboard(activity);
        }
        // Returning false lets the touched view still receive the event.
        return false;
    }
}
