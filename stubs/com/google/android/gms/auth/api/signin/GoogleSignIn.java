// Stand-in for Google Sign-In (play-services-auth), written for this app.
// Here nobody can sign in with Google: every answer is "not signed in" (a failed Task whose
// getResult throws ApiException with status 4, SIGN_IN_REQUIRED; no last account), unless a
// test has called setTestAccount. Then the sign-in result gives that account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static GoogleSignInAccount testAccount;
    static boolean signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account of the last successful sign-in, or null (none, or signed out since). */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        // The account is held only in memory, so it is lost with the process; the real SDK keeps
        // the last account across app restarts.
        return signedIn ? testAccount : null;
    }

    /** The result of a sign-in screen: the test account if one is set, otherwise SIGN_IN_REQUIRED. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The Intent is never read: any data, even null, gives the test account when one is set,
        // while the real method reads the result out of the Intent.
        if (testAccount == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        signedIn = true;
        return Tasks.forResult(testAccount);
    }

    /**
     * FOR TESTS ONLY (not in the real SDK; nothing in the app calls it): sets the person who
     * signs in with Google and counts them as signed in. A null name and email clear it, so
     * that sign-in answers "not signed in" again.
     */
    public static void setTestAccount(String name, String email) {
        if (name == null && email == null) {
            testAccount = null;
            signedIn = false;
        } else {
            testAccount = new GoogleSignInAccount(name, email);
            signedIn = true;
        }
    }
}
