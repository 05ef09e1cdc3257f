package app.fonts;

import android.os.Handler;

import java.util.concurrent.Callable;

import androidx.core.util.Consumer;

/**
 * Runs the Callable on the current thread, then posts its result to the callback on the handler's
 * thread.
 */
public class CallableResultTask<T> implements Runnable {
    public Callable<T> callable;
    public Consumer<T> callback;
    public Handler handler;

    /**
     * Construct a task that calls the provided Callable when run, and posts the
     * result to the callback on the given handler.
     *
     * @param callback callback to notify on the handler's thread
     */
    public CallableResultTask(Handler currentHandler, Callable<T> callable, Consumer<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = currentHandler;
    }

    @Override
    public void run() {
        T result = null;
        // If call() throws an Exception, the callback still runs but receives null. Callbacks must
        // therefore treat null as failure.
        try {
            result = callable.call();
        } catch (Exception ignored) {
        }

        // Copied into locals so the posted Runnable uses these values even if the fields change
        // afterwards.
        final T finalResult = result;
        final Consumer<T> resultCallback = callback;
        handler.post(
            new Runnable() {
                @Override
                public void run() {
                    resultCallback.accept(finalResult);
                }
            });
    }
}
