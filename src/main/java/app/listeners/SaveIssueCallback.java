/*
 * Handles the server reply to saving an issue from the add-issue screen. Success clears the
 * comment box and confirms with a toast, an HTTP error shows a failure toast, and a transport
 * failure is only logged. Every path dismisses the screen's progress dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.IssueItem;

public class SaveIssueCallback implements Callback<IssueItem> {

    public final AddIssuesActivity activity;

    public SaveIssueCallback(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<IssueItem> apiCall, Response<IssueItem> apiResponse) {

        if (apiResponse.isSuccessful()) {
            try {
                Log.i("IssuesActivity", "onResponse: " + apiResponse.body());
                // Clearing the comment keeps a second tap from resending the same text. This code
                // leaves the bike and tab choices unchanged.
                activity.commentsLayout.getEditText().setText("");
                Toast.makeText(activity, "Issue saved successful.", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("IssuesActivity", "Saving Issue: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Saving Issue Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<IssueItem> apiCall, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("IssuesActivity", "Saving Issue: Server Error");
    }

}
