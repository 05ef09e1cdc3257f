package app.listeners;

import app.util.ActivityHelper;
import android.view.MotionEvent;
import android.view.View;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

public class AddOnlineBookingTouchListener implements View.OnTouchListener {
    public final AddOnlineBookingActivity activity;

    public AddOnlineBookingTouchListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(activity.getCurrentFocus()!=null){
            // hides the soft keyboard
            ActivityHelper.hideKeyboard(activity);
        }
        return false;
    }
}
