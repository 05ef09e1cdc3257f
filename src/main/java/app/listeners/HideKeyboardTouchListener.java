/*
 * Touch handler that hides the soft keyboard whenever some view on the login screen has focus.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.LoginActivity;

public class HideKeyboardTouchListener implements View.OnTouchListener {

    public final LoginActivity activity;

    public HideKeyboardTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getCurrentFocus() != null) {
            ActivityHelper.hideKeyboard(activity);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
