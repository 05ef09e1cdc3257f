package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.Notice;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import java.util.List;

import ea.b_2;
import ea.d_2;
import ea.n_2;

/**
 * Fills the dashboard menu from the returned notices. This callback shows and dismisses no
 * progress dialog.
 */
public class CustomerMenuResponseCallback implements d_2<List<Notice>> {

    public final CustomerDashboardActivity activity;

    public CustomerMenuResponseCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<List<Notice>> call, Throwable t) {
        String msg = "Server Error. Failed.";
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(b_2<List<Notice>> call, n_2<List<Notice>> response) {
        String msg;
        if (response.a()) {
            try {
                Log.i("CustomerDashboardAct", "onResponse: " + response.b);
                List<Notice> menus = response.b;
                // A null body throws here and shows "Server Error. Failed."; an empty list only
                // gives a short toast and populateMenu is not called.
                if (menus.size() > 0) {
                    CustomerDashboardActivity.populateMenu(activity, menus);
                } else {
                    msg = "No Menu found.";
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                msg = "Server Error. Failed.";
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        } else {
            msg = "Failed.";
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
