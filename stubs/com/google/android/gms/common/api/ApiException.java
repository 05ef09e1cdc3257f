// Stand-in for Google Play services (play-services-basement), written for this app.
// Here: the failure a Task gives when Google sign-in has no account (status 4,
// SIGN_IN_REQUIRED).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        // The real exception adds the status message after ": "; this Status has no message, so
        // the text always ends there.
        super(status.getStatusCode() + ": ");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
