/*
 * Click handler that checks the customer code field and shows a progress dialog. It then starts an
 * asynchronous customer lookup and does not wait for the answer.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.AddCustomerActivity;

public class AddCustomerSearchListener implements View.OnClickListener{
    public final AddCustomerActivity activity;

    public AddCustomerSearchListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only input counts as empty: "   " trims to "", so the user gets a toast and
        // no request is sent.
        if(activity.customerCodeInput.getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(activity, "Enter Customer Code or FrameNo", Toast.LENGTH_LONG).show();
            return;
        }
        String code = activity.customerCodeInput.getText().toString().trim();
        // The dialog is shown before the request is queued and stays up after this method returns.
        activity.progressDialog.setMessage("Searching Customer");
        activity.progressDialog.show();
        // The trimmed code is sent, and CustomerSearchCallback handles the response.
        ApiClient.getClient().create(ApiService.class).getCustomerInfo(code)
                .enqueue(new CustomerSearchCallback(activity));
    }
}
