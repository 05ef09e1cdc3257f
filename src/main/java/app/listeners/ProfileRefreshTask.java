/*
 * Runnable that reloads the profile list on ProfileNewActivity for the current user, showing the
 * swipe-refresh spinner while loadProfile runs.
 */
package app.listeners;

import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileRefreshTask implements Runnable {

    public final ProfileNewActivity activity;

    public ProfileRefreshTask(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing first keeps the reload from appending to old items. userModel must be non-null.
        activity.profileItems.clear();
        activity.swipeRefresh.setRefreshing(true);
        // The user name of the current userModel is the lookup key for the reload.
        activity.loadProfile(activity.userModel.getUserName());
    }

}
