/*
 * Opens the add-customer screen for the bike list screen's user. It launches through that screen's
 * result launcher, so the bike list receives a result when the add-customer screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.AddCustomerActivity;
import com.oblanor.niloyhero.activity.BikeListCustomerCodeActivity;

public class BikeListAddCustomerClickListener implements View.OnClickListener {

    public final BikeListCustomerCodeActivity activity;

    public BikeListAddCustomerClickListener(BikeListCustomerCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AddCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", activity.userModel);
        intent.putExtras(bundle);
        // The second argument is the launch options; null uses the defaults.
        activity.resultLauncher.launch(intent,null);
    }
}
