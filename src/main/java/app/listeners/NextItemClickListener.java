/*
 * Advances the dashboard's guided tour. Each time a tooltip is dismissed, it moves selectedIndex
 * to the next menu card and shows that card's tooltip with its title and type. After the last card
 * it stops without doing anything.
 */
package app.listeners;

import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class NextItemClickListener implements GuideListener {

    public final CustomerDashboardActivity activity;

    public NextItemClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(View view) {
        if (activity.selectedIndex + 1 < activity.menuCards.size()) {
            activity.selectedIndex += 1;

            // Only menuCards is bounds-checked, so menuTitles and menuTypes must be at least as
            // long as menuCards.
            String key = activity.menuTitles.get(activity.selectedIndex);
            String value = activity.menuTypes.get(activity.selectedIndex);
            View card = activity.menuCards.get(activity.selectedIndex);

            CustomerDashboardActivity.showTooltipAndSpeak(activity,key, value, card);
        }
    }
}
