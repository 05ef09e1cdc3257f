/*
 * Gives tracker requests an initial timeout of 30000 ms, 30 seconds, and keeps Volley's default
 * retry count and backoff multiplier.
 */
package retry;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

/**
 * The retry policy of the tracker requests: a longer wait than Volley's default, one retry.
 */
public class TrackingRetryPolicy extends DefaultRetryPolicy {
    public TrackingRetryPolicy(Context context) {
        super(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }
}
