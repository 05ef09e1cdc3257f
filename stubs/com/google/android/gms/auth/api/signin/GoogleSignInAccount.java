// Stand-in for Google Sign-In (play-services-auth), written for this app.
// Here: the signed-in person's name and email, as given by GoogleSignIn.setTestAccount.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    /**
     * The SDK's account also gives an id, an id token, a photo URL and the granted scopes; this
     * one has only a name and an email.
     */
    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
