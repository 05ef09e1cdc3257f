/*
 * Retrofit callback for the customer dashboard that receives a list of Notice items and passes a
 * non-empty list to CustomerDashboardActivity.populateMenu. An empty list, a non-2xx response, a
 * transport failure and a thrown exception each end in a toast with its own message.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.Notice;

import com.oblanor.niloyhero.activity.CustomerDashboardActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerMenuResponseCallback implements Callback<List<Notice>> {

    public final CustomerDashboardActivity activity;

    public CustomerMenuResponseCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<Notice>> call, Throwable t) {
        String msg = "Server Error. Failed.";
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(Call<List<Notice>> call, Response<List<Notice>> response) {
        String msg;
        if (response.isSuccessful()) {
            try {
                Log.i("CustomerDashboardAct", "onResponse: " + response.body());
                List<Notice> menus = response.body();
                // A null body throws here and lands in the catch block, so the user sees a server
                // error rather than "No Menu found.".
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
