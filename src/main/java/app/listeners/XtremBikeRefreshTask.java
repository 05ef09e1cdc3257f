/*
 * Runnable that reloads the gallery on XtremBikeActivity, turning on the swipe-refresh spinner
 * first. Unlike ProductsRefreshTask, it makes no network check.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeRefreshTask implements Runnable{
    public final XtremBikeActivity activity;

    public XtremBikeRefreshTask(XtremBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("XtremBikeActivity", "run: fetchBuyerInfo");
        // This task never turns the spinner off.
        activity.swipeRefresh.setRefreshing(true);
        activity.loadGallery();
    }
}
