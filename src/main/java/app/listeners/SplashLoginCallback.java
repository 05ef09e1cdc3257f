/*
 * Completes the splash-screen auto-login. A UserProfile with a positive id opens the dashboard.
 * Every other outcome sends the user to the login screen: no body, an id of 0 or less, an HTTP
 * error, an exception or a network failure. The progress bar is hidden on all paths.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.SplashScreenActivity;
import app.model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashLoginCallback implements Callback<UserProfile> {
    public final SplashScreenActivity activity;

    public SplashLoginCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable throwable) {

        activity.progressBar.setVisibility(View.GONE);

        activity.navigateToLogin();

        Log.i("SplashScreenActivity", "onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        if (response.isSuccessful()) {
            try {
                Log.i("SplashScreenActivity", "onResponse: " + response.body());
                UserProfile userModel = response.body();

                if (userModel != null) {
                    // An id of 0 or below counts as a rejected login even though the HTTP call
                    // itself succeeded.
                    if (userModel.getId() > 0) {
                        SplashScreenActivity.openDashboard(activity, userModel);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Login Failed.", Toast.LENGTH_SHORT).show();
                        activity.navigateToLogin();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Login Failed.", Toast.LENGTH_SHORT).show();
                    activity.navigateToLogin();
                }
            } catch (Exception ex) {
                // Errors thrown while opening the dashboard also land here, so the user falls back
                // to login instead of staying on the splash screen.
                activity.progressBar.setVisibility(View.GONE);
                Log.i("SplashScreenActivity", "onResponse: Exception: " + ex.getMessage());
                activity.navigateToLogin();
            }

        } else {

            Toast.makeText(activity.getApplicationContext(), "Login Failed.", Toast.LENGTH_SHORT).show();
            activity.navigateToLogin();
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
