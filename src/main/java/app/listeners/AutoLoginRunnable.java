/*
 * Creates a SessionManager on the splash activity, reads the saved user name and password from its
 * preferences, and passes them to the activity's automaticLogin.
 */
package app.listeners;

import com.oblanor.niloyhero.activity.SplashScreenActivity;
import session.SessionManager;

public class AutoLoginRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public AutoLoginRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.session=new SessionManager(activity.getApplicationContext());

        // Stored credentials for the automatic login
        String userName = activity.session.preferences.getString("UserName", "");
        String pass = activity.session.preferences.getString("Pass", "");


        // Missing keys come back as empty strings, so automaticLogin never receives null here.
        activity.automaticLogin(userName,pass);
    }
}
