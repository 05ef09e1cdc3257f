// Stand-in for the Facebook Android SDK (facebook-login), written for this app.
// Here: what a successful test login gives: its access token.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    /**
     * The SDK's result also gives the recently granted and denied permissions; this one has only
     * the token.
     */
    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
