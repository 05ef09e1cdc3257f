/*
 * Retrofit callback for the password change on the reset screen. A successful reply with status
 * "Success" shows a confirmation and closes the screen. A failed HTTP code, another status, an
 * exception or a transport failure shows "Password Changed Failed.". progressDialog is dismissed
 * on every path, so it must exist by the time either method runs.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.PasswordResetResponse;
import com.oblanor.niloyhero.activity.ResetPasswordActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordResetCallback implements Callback<PasswordResetResponse> {

    private static final String TAG = "PasswordResetActivity";

    public final ResetPasswordActivity activity;

    public PasswordResetCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PasswordResetResponse> call, Response<PasswordResetResponse> response) {

        if (response.isSuccessful()) {

            try {

                Log.i(TAG, "onResponse: " + response.body());
                PasswordResetResponse res = response.body();

                // A successful reply with an empty body reaches neither branch. No toast is shown,
                // and the screen stays open with only the dialog closed.
                if (res != null) {
                    // A null status in a non-null body throws here, and the catch below turns that
                    // into the failure toast.
                    if (res.getStatus().equalsIgnoreCase("Success")) {
                        Toast.makeText(activity, "Password Changed Successful.", Toast.LENGTH_LONG).show();
                        activity.finish();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Password Changed Failed.", Toast.LENGTH_LONG).show();
                    }
                }

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(), "Password Changed Failed.", Toast.LENGTH_LONG).show();
                Log.i(TAG, "onResponse: Exception: " + e.getMessage());
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "Password Changed Failed.", Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<PasswordResetResponse> call, Throwable t) {
        // Unlike the OTP callbacks, a transport failure here also tells the user.
        activity.progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Password Changed Failed.", Toast.LENGTH_LONG).show();
        Log.i(TAG, "onFailure: Server Error");
    }

}
