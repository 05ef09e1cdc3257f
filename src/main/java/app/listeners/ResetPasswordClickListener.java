/*
 * Login-screen click handler that starts ResetPasswordActivity with no extras. The login activity
 * is not finished, so it stays on the back stack beneath it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.LoginActivity;
import com.oblanor.niloyhero.activity.ResetPasswordActivity;

public class ResetPasswordClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public ResetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        activity.startActivity(intent);
    }
}
