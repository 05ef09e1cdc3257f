/*
 * Declares a call run directly or queued with a callback, and its factory.
 */
package app.http;

import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public interface Call extends Cloneable {
    Response request();

    void enqueue(Callback callback);

    interface CallFactory {
        Call newCall(Request request);
    }
}
