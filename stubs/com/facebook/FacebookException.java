// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: the error type of FacebookCallback.onError (the stand-in itself never reports one).
package com.facebook;

public class FacebookException extends RuntimeException {
    /**
     * Only the message constructor exists here; the SDK class also has no-argument, cause and
     * format-string constructors.
     */
    public FacebookException(String message) {
        super(message);
    }
}
