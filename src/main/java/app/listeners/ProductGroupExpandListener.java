/*
 * Logs the name of each product group as it is expanded in the product details list. It changes no
 * state.
 */
package app.listeners;

import android.util.Log;
import android.widget.ExpandableListView;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final ProductDetailsActivity activity;

    public ProductGroupExpandListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // groupPosition indexes activity.groupNames, so that list must follow the adapter's group
        // order.
        String message = activity.groupNames.get(groupPosition) + " List Expanded.";
        Log.i("ProductDetailsActivity","onGroupExpand: "+message);
    }
}
