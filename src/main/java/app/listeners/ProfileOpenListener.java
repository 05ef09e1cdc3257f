/*
 * Opens the profile screen from the customer dashboard with the whole user model as the
 * serializable "UserModel" extra, stopping the image slider before leaving. The dashboard stays
 * open beneath, so Back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;
import com.oblanor.niloyhero.activity.ProfileNewActivity;

public class ProfileOpenListener implements View.OnClickListener {

    public final CustomerDashboardActivity activity;

    public ProfileOpenListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ProfileNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", activity.userModel);
        i.putExtras(bundle);
        activity.imageSlider.stopSliding();
        activity.startActivity(i);
    }
}
