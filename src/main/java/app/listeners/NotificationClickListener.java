/*
 * Opens the notification screen from the customer dashboard, passing the whole user model as the
 * serializable "UserModel" extra. The image slider is stopped first, and the dashboard is not
 * finished, so Back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;
import com.oblanor.niloyhero.activity.NotificationActivity;

public class NotificationClickListener implements View.OnClickListener {

    public final CustomerDashboardActivity activity;

    public NotificationClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.imageSlider.stopSliding();
        Intent i = new Intent(activity, NotificationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", activity.userModel);
        i.putExtras(bundle);
        activity.startActivity(i);
    }
}
