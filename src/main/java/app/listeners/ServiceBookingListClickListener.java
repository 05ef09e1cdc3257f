/*
 * Opens ServiceBookingListActivity from the booking screen. It passes the activity's userModel as
 * a Serializable extra under the key "UserModel", so the receiving screen must read that same key.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import com.oblanor.niloyhero.activity.ServiceBookingListActivity;

public class ServiceBookingListClickListener implements View.OnClickListener{
    public final AddServiceBookingActivity activity;

    public ServiceBookingListClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ServiceBookingListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", activity.userModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
