package app.listeners;

import com.oblanor.niloyhero.activity.ProfileActivity;

public class ProfileRefreshTask implements Runnable{
    public final ProfileActivity activity;
    public ProfileRefreshTask(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rows.clear();
        activity.swipeRefresh.setRefreshing(true);
        activity.loadProfile(activity.user.getUserName());
    }
}
