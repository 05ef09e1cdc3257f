/*
 * Runnable that marks the showcase as started and opens the first tooltip on the customer
 * dashboard. It writes INIT_OK to preferences, resets the selected index to 0, and passes the
 * first menu title, type and card to showTooltipAndSpeak.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

public class DashboardInitTask implements Runnable{

    public final CustomerDashboardActivity activity;

    public DashboardInitTask(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context ctx = activity.getApplicationContext();
        SharedPreferences showcasePreferences = ctx.getSharedPreferences(
                ctx.getString(R.string.my_preference_showcase), Context.MODE_PRIVATE);

        SharedPreferences menuSyncPreferences = ctx.getSharedPreferences(
                ctx.getString(R.string.my_preference_menu_sync), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = menuSyncPreferences.edit();
        // The key is the showcase preference name, but the value is written to the menu-sync
        // preference file.
        editor.putString(ctx.getString(R.string.my_preference_showcase), "INIT_OK");
        // commit() writes synchronously, so the flag is stored before the tooltip starts.
        editor.commit();

        // selectedIndex must be 0 before the call, because the menu type is read through it while
        // the title and card use index 0 directly.
        activity.selectedIndex = 0;
        CustomerDashboardActivity.showTooltipAndSpeak(activity,
                activity.menuTitles.get(0),
                activity.menuTypes.get(activity.selectedIndex),
                activity.menuCards.get(0));
    }
}
