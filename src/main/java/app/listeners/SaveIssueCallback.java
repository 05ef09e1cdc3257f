package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;
import app.model.IssueItem;

public class SaveIssueCallback implements d_2<IssueItem> {

    public final AddIssuesActivity activity;

    public SaveIssueCallback(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<IssueItem> apiCall, n_2<IssueItem> apiResponse) {

        if (apiResponse.a()) {
            try {
                Log.i("IssuesActivity", "onResponse: " + apiResponse.b);
                // The saved item is not used. Success only clears the comment field and confirms
                // to the user.
                IssueItem response = apiResponse.b;
                activity.commentsLayout.getEditText().setText("");
                Toast.makeText(activity, "Issue saved successful.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("IssuesActivity", "Saving Issue: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Saving Issue Failed.", Toast.LENGTH_LONG).show();
        }
        // Dismissed after every response path: success, error status or exception.
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<IssueItem> apiCall, Throwable t) {
        // A transport failure closes the dialog and logs without telling the user.
        activity.progressDialog.dismiss();
        Log.i("IssuesActivity", "Saving Issue: Server Error");
    }

}
