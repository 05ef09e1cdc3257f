/*
 * Restarts the guest dashboard's tip tour from the first menu entry when the reload control is
 * clicked.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.GuestDashboardActivity;

public class GuestDashboardReloadClickListener implements View.OnClickListener {

    public final GuestDashboardActivity activity;

    public GuestDashboardReloadClickListener(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lastSlidePosition = 0;  //Start from first position
        // Uses the same start as the init task; the menu lists must not be empty.
        GuestDashboardActivity.showTipAndSpeak(activity, activity.menuNames.get(0), activity.menuIds.get((activity.lastSlidePosition)), activity.menuCards.get(0));
    }
}
