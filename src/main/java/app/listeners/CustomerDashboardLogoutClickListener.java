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
        activity.helper = new SessionManager(activity.getApplicationContext());
        activity.helper.editor.putBoolean("IsLoggedIn", false);
        activity.helper.editor.commit();
        activity.finish();
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        activity.imageSlider.stopSliding();
        activity.startActivity(intent);
    }
}
