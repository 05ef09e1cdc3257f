/*
 * Click handler that checks the name and mobile fields of AddCustomerCheckActivity. It then shows
 * the progress dialog and queues a sendOtp request whose reply goes to OtpSendCallback.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.AddCustomerCheckActivity;

public class CustomerCheckSendOtpClickListener implements View.OnClickListener {

    public final AddCustomerCheckActivity activity;

    public CustomerCheckSendOtpClickListener(AddCustomerCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Name is checked before mobile. Text of only spaces counts as empty, and the first empty
        // field shows its toast and stops before any request.
        if (activity.nameLayout.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Name", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.mobileLayout.getEditText().getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter Mobile No.", Toast.LENGTH_LONG).show();
            return;
        }
        String mobile = activity.mobileLayout.getEditText().getText().toString().trim();
        String name = activity.nameLayout.getEditText().getText().toString().trim();
        Log.i("AddCustomerCheckAc", "sendOtpRequest: ");
        activity.progressDialog.setMessage("Sending OTP");
        activity.progressDialog.show();
        // A new ApiService is created from the shared Retrofit on each click, and enqueue returns
        // at once.
        ApiClient.getClient().create(ApiService.class).sendOtp(mobile, name).enqueue(new OtpSendCallback(activity));
    }
}
