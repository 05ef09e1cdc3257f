/*
 * Hands a finished font lookup to the typeface callback on the handler's thread. A FontResult with
 * RESULT_OK is posted as a TypefaceSuccessRunnable carrying its typeface, and any other code as a
 * TypefaceFailureRunnable carrying that code. Because the work is posted, the callback runs later
 * on the handler's looper and never inside dispatchResult.
 */
package app.fonts;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import app.callback.TypefaceCallbackHolder;
import app.fonts.FontRequestLoader.FontResult;

public class CallbackDispatcher {
    public final Handler handler;
    public final TypefaceCallbackHolder callback;

    public CallbackDispatcher(TypefaceCallbackHolder callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public  void dispatchResult(FontResult pendingResult) {
        int result = pendingResult.resultCode;
        boolean isSuccessful = (result == FontRequestCallback.RESULT_OK);
        if (isSuccessful) {
            // Post the result on the handler's thread.
            this.handler.post(
                    new TypefaceSuccessRunnable(this, this.callback, pendingResult.typeface));
        } else {
            this.handler.post(new TypefaceFailureRunnable(this, this.callback, result));
        }
    }
}
