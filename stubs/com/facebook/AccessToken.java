// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: the token of a test login; it carries the test person's name and email so that
// GraphRequest.newMeRequest can answer with them.
package com.facebook;

public final class AccessToken {
    /**
     * The SDK's token has no name or email; it holds the token string, the user and app ids,
     * permissions and expiry.
     */
    final String name;
    final String email;

    /** Stand-in constructor (not the real SDK's), used by the stand-in LoginManager. */
    public AccessToken(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
