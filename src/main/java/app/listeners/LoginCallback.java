/*
 * Raw Retrofit callback for the step after login. A non-empty list in the body saves the
 * activity's user and opens the dashboard. A null or empty list sends the user to add a customer.
 * Error statuses and exceptions show a toast, and the progress dialog is dismissed on every path.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.LoginActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            try {
                Log.i("LoginActivity", "onResponse: " + response.body());
                // The body is cast without a type check, so a body that is not a list throws
                // ClassCastException and lands in the catch.
                List items = (List) response.body();
                if (items != null && items.size() > 0) {
                    LoginActivity.saveUserAndOpenDashboard(activity, activity.userModel);
                } else {
                    // The user has no bike yet: it is added on the add-bike screen.
                    LoginActivity.openAddCustomer(activity);
                }
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity,
                        "Server Error. Failed.",
                        Toast.LENGTH_LONG
                ).show();
            }
        } else {
            Toast.makeText(activity,
                    "Failed.",
                    Toast.LENGTH_LONG
            ).show();
        }
        // This is reached after a success, an error status or a caught exception.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A network failure only dismisses the dialog; no message is shown.
        activity.progressDialog.dismiss();
    }
}
