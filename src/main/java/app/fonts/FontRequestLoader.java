/*
 * Loads downloadable fonts through FontsContractCompat and wraps the outcome in a FontResult
 * holding either a Typeface or a FontRequestCallback result code. getFont first checks an LRU
 * cache keyed by the caller's id. On a miss it fetches from the provider, folds the provider's
 * status and per-font codes into one code, builds the Typeface and caches it. The static lock and
 * pending-request map are shared with PendingRequestCallback.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.Columns;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.util.Consumer;

public class FontRequestLoader {
    /**
     * Guards pendingRequests, and PendingRequestCallback takes it before reading and removing
     * entries.
     */
    public static final Object lock = new Object();
    /**
     * Maps a request key to the consumers waiting on it, so several waiters can share one lookup.
     */
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontResult>>>
            pendingRequests = new SimpleArrayMap<>();
    /**
     * Holds at most 16 typefaces; adding a 17th id evicts the least recently used one.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    /**
     * At most one worker at background priority, so queued tasks run one at a time in submit
     * order. The unbounded deque never turns tasks away for lack of room, and an idle worker ends
     * after 10 seconds.
     */
    public static final ExecutorService executor =
            new ThreadPoolExecutor(
                    0 /* corePoolSize */,
                    1 /* maximumPoolSize */,
                    10000 /* keepAliveTime */,
                    /* unit= */ TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<Runnable>(),
                    new PriorityThreadFactory("fonts-androidx", Process.THREAD_PRIORITY_BACKGROUND));

    static {
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    /**
     * The id alone is the cache key, so a cached typeface is returned for any style; failures are
     * not cached and are retried on the next call.
     */
    public static FontResult getFont(
            String id, Context context, FontRequest request, int style) {
        Typeface cachedTypeface = typefaceCache.get(id);
        if (cachedTypeface != null) {
            return new FontResult(cachedTypeface);
        }
        FontFamilyResult result;
        // Blocks while the provider is queried, and a null cancellation signal means the query
        // cannot be cancelled.
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
        }
        int resultCode = getResultCodeFromFontFetchResult(result);
        if (resultCode != FontRequestCallback.RESULT_OK) {
            return new FontResult(resultCode);
        }

        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
        if (typeface != null) {
            typefaceCache.put(id, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }

    private static int getResultCodeFromFontFetchResult(
            FontFamilyResult fontFetchResult) {
        switch (fontFetchResult.getStatusCode()) {
            case FontFamilyResult.STATUS_OK:
                FontInfo[] results = fontFetchResult.getFonts();
                if (results == null || results.length == 0) {
                    return FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
                }
                // The first font with a non-OK code decides. Codes [0, 2, 1] return 2 unchanged,
                // because positive column codes share values with the callback's fail reasons.
                // Codes [0, -7] return FAIL_REASON_FONT_LOAD_ERROR, so a provider's negative code
                // is never reported as one of the callback's own negative reasons.
                for (FontInfo result : results) {
                    int resultCode = result.getResultCode();
                    if (resultCode != Columns.RESULT_CODE_OK) {
                        if (resultCode < 0) {
                            return FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                        }
                        return resultCode;
                    }
                }
                return FontRequestCallback.RESULT_OK;
            case FontFamilyResult.STATUS_WRONG_CERTIFICATES:
                return FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
            default:
                return FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
        }
    }

    /**
     * Object representing the result of the font request. In the success case, the Typeface is
     * provided whereas in an error case, a status code is provided.
     *
     * @see getFont
     */
    public static final class FontResult {
        /**
         * Only the first constructor sets it; the code-only constructor leaves it null.
         */
        public final @Nullable Typeface typeface;
        public final int resultCode;

        @SuppressLint("WrongConstant")
        public FontResult(@NonNull Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = FontRequestCallback.RESULT_OK;
        }

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }
    }
}
