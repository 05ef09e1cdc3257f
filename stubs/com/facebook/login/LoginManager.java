// Stand-in for the Facebook Android SDK (facebook-login), written for this app.
// Here nobody can log in with Facebook: a login answers the registered callback with
// onCancel() (not signed in), on the main looper, unless a test has called setTestAccount;
// then it answers onSuccess with a LoginResult whose token's "me" request gives that
// person's name and email.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String testName;
    private static String testEmail;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();
    private FacebookCallback<LoginResult> lastCallback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Nothing is kept between logins here, so there is nothing to forget. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
        lastCallback = callback;
    }

    public void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager,
                                         Collection<String> permissions) {
        answer(callbacks.get(callbackManager));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // This answers the most recently registered callback, whichever CallbackManager it came
        // with. In the SDK, the result reaches a callback only through the CallbackManager that
        // the activity's onActivityResult hands it to.
        answer(lastCallback);
    }

    private static void answer(final FacebookCallback<LoginResult> callback) {
        if (callback == null) {
            return;
        }
        final String name = testName;
        final String email = testEmail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name == null && email == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(name, email)));
            }
        });
    }

    /**
     * FOR TESTS ONLY (not in the real SDK; nothing in the app calls it): sets the person who
     * logs in with Facebook. A null name and email clear it, so that logins are cancelled again.
     */
    public static void setTestAccount(String name, String email) {
        testName = name;
        testEmail = email;
    }
}
