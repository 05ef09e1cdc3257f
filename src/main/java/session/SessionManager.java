/*
 * Writes the login state into shared preferences. The three public methods differ only in which
 * flag they set, IsLoggedIn or IsOtpVerify, and which values they pass on. All of them go through
 * save, which writes the flag and each non-empty value under a fixed key, then commits
 * synchronously.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved login of the app, in the "NitolHero" preferences that the screens also write.
 */
public class SessionManager {
    public SharedPreferences preferences;
    /**
     * The constructor makes one editor, and every save reuses it.
     */
    public SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** The full profile of a user who logged in with a password. */
    public void saveUserProfile(String id, String userName, String name, String pass, String email,
                                String mobile, String address, String custCode) {
        save("IsLoggedIn", id, userName, name, pass, email, mobile, address, custCode);
    }

    /** Marks the user verified. */
    public void saveUserSession(String id, String name, String userName, String pass, String email,
                                String mobile, String address, String custCode) {
        // The parameters here run id, name, userName, but they are passed on so that name still
        // lands under "Name".
        save("IsOtpVerify", id, userName, name, pass, email, mobile, address, custCode);
    }

    /** The login of a user whose session was restored; the saved password stays. */
    public void createLoginSession(String id, String userName, String fullName, String mobile, String email,
                                   String address, String custCode, String company) {
        // Pass is given as null, so save leaves the stored password alone.
        save("IsLoggedIn", id, userName, fullName, null, email, mobile, address, custCode);
    }

    /** Sets the flag and writes the values given; one left empty keeps what is saved. */
    private void save(String flag, String id, String userName, String name, String pass, String email,
                      String mobile, String address, String custCode) {
        editor.putBoolean(flag, true);
        String[] keys = {"Id", "UserName", "Name", "Pass", "Email", "Mobile", "Address", "CustCode"};
        String[] values = {id, userName, name, pass, email, mobile, address, custCode};
        for (int i = 0; i < keys.length; i++) {
            // Example: saving with a null email keeps the Email already stored, while a new mobile
            // replaces Mobile.
            if (values[i] != null && !values[i].isEmpty()) {
                editor.putString(keys[i], values[i]);
            }
        }
        // commit writes to disk before it returns, so the values are stored as soon as the method
        // returns.
        editor.commit();
    }
}
