package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login of the app, in the "NitolHero" preferences that the screens also write.
 */
public class SessionManager {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** The full profile of a user who logged in with a password. */
    public void saveUserProfile(String id, String userName, String name, String pass, String email,
                                String mobile, String address, String custCode) {
        editor.putBoolean("IsLoggedIn", true);
        put("Id", id); put("UserName", userName); put("Name", name); put("Pass", pass);
        put("Email", email); put("Mobile", mobile); put("Address", address); put("CustCode", custCode);
        editor.commit();
    }

    /** Marks the user verified; values left empty by the caller keep what is saved. */
    public void saveUserSession(String id, String name, String userName, String pass, String email,
                                String mobile, String address, String custCode) {
        editor.putBoolean("IsOtpVerify", true);
        put("Id", id); put("Name", name); put("UserName", userName); put("Pass", pass);
        put("Email", email); put("Mobile", mobile); put("Address", address); put("CustCode", custCode);
        editor.commit();
    }

    /** The login of a user whose session was restored; the saved password stays. */
    public void createLoginSession(String id, String userName, String fullName, String mobile, String email,
                                   String address, String custCode, String company) {
        editor.putBoolean("IsLoggedIn", true);
        put("Id", id); put("UserName", userName); put("Name", fullName); put("Mobile", mobile);
        put("Email", email); put("Address", address); put("CustCode", custCode);
        editor.commit();
    }

    private void put(String key, String value) {
        if (value != null && !value.isEmpty()) {
            editor.putString(key, value);
        }
    }
}
