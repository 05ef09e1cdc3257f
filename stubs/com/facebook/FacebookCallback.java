// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: how the stand-in LoginManager reports a login: onSuccess with a test account,
// otherwise onCancel.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
