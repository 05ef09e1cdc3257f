/*
 * Marks the guest dashboard's tips as initialised in shared preferences, then restarts the spoken
 * tip tour at the first menu entry.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;

public class GuestDashboardInitTask implements Runnable {

    public final GuestDashboardActivity activity;

    public GuestDashboardInitTask(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = activity.getApplicationContext();
        SharedPreferences sharedPref =
                context.getSharedPreferences(
                        context.getString(R.string.my_preference_showcase),
                        Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.my_preference_menu_sync),
                Context.MODE_PRIVATE).edit();
        // The key is the showcase preference name, stored in the menu-sync preferences file.
        // commit writes synchronously, so the flag is saved before the tour starts.
        editor.putString(context.getString(R.string.my_preference_showcase), "INIT_OK");
        editor.commit();

        activity.lastSlidePosition = 0;  //Start from first position
        // All three menu lists must hold at least one entry, or get(0) throws.
        GuestDashboardActivity.showTipAndSpeak(activity, activity.menuNames.get(0), activity.menuIds.get((activity.lastSlidePosition)), activity.menuCards.get(0));
    }

}
