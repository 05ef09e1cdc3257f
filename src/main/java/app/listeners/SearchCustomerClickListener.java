/*
 * Checks that a customer code or frame number was typed on the check screen. If one was, it shows
 * a progress dialog and looks the customer up asynchronously, handing the reply to
 * AddCustomerCheckCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;

public class SearchCustomerClickListener implements View.OnClickListener {

    public final AddCustomerCheckActivity activity;

    public SearchCustomerClickListener(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only input counts as empty, so no request is sent and the spinner is not
        // shown.
        if (activity.customerCodeInput.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Customer Code or FrameNo", Toast.LENGTH_LONG).show();
            return;
        }
        // The trimmed text is sent, so leading or trailing spaces never reach the lookup.
        String customerCode = activity.customerCodeInput.getText().toString().trim();
        activity.progressDialog.setMessage("Searching Customer");
        activity.progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getCustomerInfo(customerCode).enqueue(new AddCustomerCheckCallback(activity));
    }

}
