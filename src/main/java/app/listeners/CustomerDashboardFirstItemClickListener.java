/*
 * Click handler for the first dashboard menu card: it marks index 0 as selected and asks the
 * dashboard to show a tooltip and speak for that card.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

public class CustomerDashboardFirstItemClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity activity;

    public CustomerDashboardFirstItemClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The index is set first because the menu type below is looked up through selectedIndex.
        activity.selectedIndex = 0;
        CustomerDashboardActivity.showTooltipAndSpeak(activity, activity.menuTitles.get(0), activity.menuTypes.get(activity.selectedIndex),activity.menuCards.get(0));
    }
}
