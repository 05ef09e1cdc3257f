/*
 * Click handler on the issue list that opens the add-issue screen and passes the list's user model
 * under the "UserModel" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.AddIssuesActivity;
import com.oblanor.niloyhero.activity.IssueListActivity;

public class IssueListAddClickListener implements View.OnClickListener {
    public final IssueListActivity activity;

    public IssueListAddClickListener(IssueListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AddIssuesActivity.class);
        intent.putExtra("UserModel", activity.userModel);
        activity.startActivity(intent);
    }
}
