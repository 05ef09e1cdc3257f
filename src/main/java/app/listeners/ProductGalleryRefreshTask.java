/*
 * Runnable that turns on the gallery's swipe-refresh indicator and then asks the product details
 * activity to reload its gallery images, so the spinner shows while loading runs.
 */
package app.listeners;

import android.util.Log;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductGalleryRefreshTask implements Runnable {
    public final ProductDetailsActivity activity;

    public ProductGalleryRefreshTask(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("ProductDetailsActivity", "run: fetchBuyerInfo");
        activity.swipeRefreshGallery.setRefreshing(true);
        activity.loadGalleryImages();
    }
}
