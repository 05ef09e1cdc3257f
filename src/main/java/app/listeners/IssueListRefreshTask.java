/*
 * Runnable that reloads the issue list for the current user's user name. It turns the
 * swipe-refresh spinner on first so the load shows as in progress.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.IssueListActivity;

public class IssueListRefreshTask implements Runnable {

    private static final String TAG = "IssueListActivity";

    public final IssueListActivity activity;

    public IssueListRefreshTask(IssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i(TAG, "run: getIssueList");
        activity.swipeRefresh.setRefreshing(true);
        activity.loadIssues(activity.userModel.getUserName());
    }

}
