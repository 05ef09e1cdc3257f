package app.listeners;

import com.oblanor.niloyhero.activity.LoginActivity;

public class LoginCallback2 implements t2.e0_2.d_2 {
    public final LoginActivity activity;

    public LoginCallback2(LoginActivity activity) {
        this.activity = activity;
    }
}
