/*
 * Reports a failed font load code to the FontLoadCallback held by the callback, on the thread of
 * the handler it is posted to. The callback must be a TypefaceFactory.CallbackAdapter or the cast
 * throws, and a null fontCallback makes the run do nothing.
 */
package app.fonts;

import app.callback.TypefaceCallbackHolder;
import app.res.FontResources;
import app.typeface.TypefaceFactory;

public class TypefaceFailureRunnable implements Runnable {
    public final TypefaceCallbackHolder callback;
    public final int resultCode;

    public TypefaceFailureRunnable(CallbackDispatcher dispatcher, TypefaceCallbackHolder callback, int resultCode) {
        this.callback = callback;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        FontResources.FontLoadCallback fontCallback = ((TypefaceFactory.CallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onLoadFailed(this.resultCode);
        }
    }
}
