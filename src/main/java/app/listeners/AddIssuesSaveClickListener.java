/*
 * Builds an issue request from the add-issue screen's selected bike, selected tab, user name and
 * typed comment, then sends it to the server in the background. The screen's progress dialog is
 * shown before the call goes out. SaveIssueCallback then reports the outcome and dismisses the
 * dialog.
 */
package app.listeners;

import app.util.ActivityHelper;
import android.util.Log;
import android.view.View;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

import app.api.ApiService;
import app.model.IssueRequest;
import app.api.ApiClient;

public class AddIssuesSaveClickListener implements View.OnClickListener {

    public final AddIssuesActivity activity;

    public AddIssuesSaveClickListener(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        //Saving to server
        IssueRequest issue = new IssueRequest();

        issue.setBikeId(activity.selectedBike.getId());
        issue.setType(2);
        issue.setVersion(1);
        issue.setStatus(1);
        issue.setUserId(activity.user.getUserName());
        issue.setTab(activity.selectedTab);

        // Surrounding spaces are trimmed, so a comment of only spaces is sent as an empty string.
        issue.setComment(activity.commentsLayout.getEditText().getText().toString().trim());

        ActivityHelper.hideKeyboard(activity);

        Log.i("IssuesActivity", "saveIssue: ");
        activity.progressDialog.setMessage("Saving Issue.");
        activity.progressDialog.show();
        ApiClient.getClient().create(ApiService.class)
                .saveIssue(issue)
                .enqueue(new SaveIssueCallback(activity));

    }
}
