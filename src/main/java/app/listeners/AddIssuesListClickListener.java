/*
 * Opens the issue list screen when clicked, handing it the user currently held by the add-issue
 * screen.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.AddIssuesActivity;
import com.oblanor.niloyhero.activity.IssueListActivity;

public class AddIssuesListClickListener implements View.OnClickListener {

    public final AddIssuesActivity activity;

    public AddIssuesListClickListener(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IssueListActivity.class);
        Bundle bundle = new Bundle();
        // The "UserModel" key must match the key the issue list screen reads the user back from.
        bundle.putSerializable("UserModel", activity.user);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
