/*
 * Logout handler for the customer dashboard. It sets the session's logged-in flag to false, closes
 * the dashboard, stops its image slider and opens the login screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import session.SessionManager;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;
import com.oblanor.niloyhero.activity.LoginActivity;

public class CustomerDashboardLogoutClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity activity;

    public CustomerDashboardLogoutClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.sessionManager = new SessionManager(activity.getApplicationContext());
        activity.sessionManager.editor.putBoolean("IsLoggedIn", false);
        activity.sessionManager.editor.commit();
        // finish only schedules the close, so the startActivity call below still runs from this
        // activity.
        activity.finish();
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        activity.imageSlider.stopSliding();
        activity.startActivity(intent);
    }
}
