/*
 * Validates the login form on LoginActivity. When both fields hold text and a network is active,
 * it sends the login call, and LoginResponseCallback handles the reply. The progressDialog is
 * shown just before enqueuing, so closing it falls to that callback.
 */
package app.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.LoginActivity;
import app.api.ApiClient;

public class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because of trim, whitespace-only input counts as empty. The login ID is checked before
        // the password, so only one message shows at a time.
        if (activity.loginInput.getEditText().getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(activity,"Enter Login ID",Toast.LENGTH_LONG).show();
        }
        else if (activity.passwordInput.getEditText().getText().toString().trim().equalsIgnoreCase("")){
            Toast.makeText(activity,"Enter Password",Toast.LENGTH_LONG).show();
        }
        else {
            ActivityHelper.hideKeyboard(activity);
            ConnectivityManager connMgr = (ConnectivityManager)
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, which the null check
            // below treats as offline.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            boolean isConnected = (networkInfo != null && networkInfo.isConnected());
            if (isConnected) {
                // Values are read again with trim, so surrounding spaces are never sent.
                String loginId = activity.loginInput.getEditText().getText().toString().trim();
                String password = activity.passwordInput.getEditText().getText().toString().trim();
                // Shown only on the request path; the validation and offline branches leave it
                // hidden.
                activity.progressDialog.show();
                ApiClient.getClient().create(ApiService.class)
                        .login(loginId, password).enqueue(new LoginResponseCallback(activity));
            }
            else Toast.makeText(activity.getApplicationContext(),
                    "Please check internet connection.",Toast.LENGTH_LONG).show();
        }
    }
}
