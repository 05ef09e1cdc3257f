package app.http;

public interface Call extends Cloneable {
    Response request();

    void enqueue(Callback callback);

    /**
     * Builds one Call for each Request.
     */
    interface CallFactory {
        Call newCall(Request request);
    }
}
