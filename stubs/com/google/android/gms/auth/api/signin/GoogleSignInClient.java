// Stand-in for Google Sign-In (play-services-auth), written for this app.
// Here: gives the Intent the app launches for a result (no activity in this app answers
// it; a test delivers the result itself) and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Forgets the last signed-in account; the Task is already successful. */
    public Task<Void> signOut() {
        GoogleSignIn.signedIn = false;
        return Tasks.forResult(null);
    }
}
