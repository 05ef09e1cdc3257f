/*
 * Touch listener that hides the soft keyboard on ProfileEditActivity whenever some view holds
 * focus.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.ProfileEditActivity;

public class ProfileEditTouchListener implements View.OnTouchListener {
    public final ProfileEditActivity activity;

    public ProfileEditTouchListener(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getCurrentFocus() != null){
            ActivityHelper.hideKeyboard(activity);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
