// Stand-in for Google Play services (play-services-basement), written for this app.
// Here: the status codes the app's SMS receiver and the sign-in stand-in use.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}
