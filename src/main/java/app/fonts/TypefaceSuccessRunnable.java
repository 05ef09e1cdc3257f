/*
 * Delivers a loaded typeface to the FontLoadCallback held by the callback, on the thread of the
 * handler it is posted to. The callback must be a TypefaceFactory.CallbackAdapter or the cast
 * throws, and a null fontCallback makes the run do nothing.
 */
package app.fonts;

import android.graphics.Typeface;

import app.callback.TypefaceCallbackHolder;
import app.res.FontResources;
import app.typeface.TypefaceFactory;

public class TypefaceSuccessRunnable implements Runnable {
    public final TypefaceCallbackHolder callback;
    public final Typeface typeface;
    public TypefaceSuccessRunnable(CallbackDispatcher dispatcher, TypefaceCallbackHolder callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        FontResources.FontLoadCallback fontCallback = ((TypefaceFactory.CallbackAdapter) this.callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onTypefaceLoaded(this.typeface);
        }
    }
}
