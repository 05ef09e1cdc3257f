/*
 * Runnable that reloads ProductsActivity's product list when a network is available, turning on
 * the refreshLayout spinner first. Offline, it only shows a toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.ProductsActivity;

public class ProductsRefreshTask implements Runnable {
    public final ProductsActivity activity;

    public ProductsRefreshTask(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("ProductsActivity", "run: fetchBuyerInfo");
        if (activity.isNetworkAvailable()) {
            // Set before loadProducts so the spinner shows during the load; this task never turns
            // it off.
            activity.refreshLayout.setRefreshing(true);
            activity.loadProducts();
        } else
            Toast.makeText(activity.getApplicationContext(),
                    "Please check internet connection.",
                    Toast.LENGTH_LONG).show();
    }
}
