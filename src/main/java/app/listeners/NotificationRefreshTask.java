/*
 * Runnable that logs a line and, once the notification activity has a user model, asks that
 * activity to reload its notifications. The activity is fixed when the task is built.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.NotificationActivity;

public class NotificationRefreshTask implements Runnable {

    public final NotificationActivity activity;

    public NotificationRefreshTask(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("NotificationActivity", "run: getIssueList");
        // Loading is skipped while userModel is null, so running this before the user is set does
        // nothing.
        if (activity.userModel != null) {
            activity.loadNotifications();
        }
    }
}
