package app.listeners;

import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileRefreshTask implements Runnable{
    public final ProfileNewActivity activity;
    public ProfileRefreshTask(ProfileNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.profileItems.clear();
        activity.swipeRefresh.setRefreshing(true);
        activity.loadProfile(activity.userModel.getUserName());
    }
}
