package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.SplashScreenActivity;
import app.model.UserProfile;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class SplashLoginCallback implements d_2<UserProfile> {
    public final SplashScreenActivity activity;

    public SplashLoginCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<UserProfile> call, Throwable throwable) {

        activity.progressBar.setVisibility(View.GONE);

        activity.navigateToLogin();

        Log.i("SplashScreenActivity", "onFailure: Server Error");
    }

    @Override
    public void c(b_2<UserProfile> call, n_2<UserProfile> response) {
        if (response.a()) {
            try {
                Log.i("SplashScreenActivity", "onResponse: " + response.b);
                UserProfile userModel = response.b;

                if (userModel != null) {
                    if (userModel.getId() > 0) {
                        SplashScreenActivity.saveSessionAndOpenDashboard(activity, userModel);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "Login Failed.", Toast.LENGTH_SHORT).show();
                        activity.navigateToLogin();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Login Failed.", Toast.LENGTH_SHORT).show();
                    activity.navigateToLogin();
                }
            } catch (Exception ex) {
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
