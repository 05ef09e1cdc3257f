/*
 * Logs the name of an expandable-list group when it collapses. The name is looked up by position
 * in the activity's groupNames, so that list must match the adapter's group order.
 */
package app.listeners;

import android.util.Log;
import android.widget.ExpandableListView;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class GroupCollapseLogListener implements ExpandableListView.OnGroupCollapseListener {

    public final ProductDetailsActivity activity;

    public GroupCollapseLogListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        String TAG = "ProductDetailsActivity";
        Log.i(TAG, "onGroupCollapse: " + activity.groupNames.get(groupPosition) + " List Collapsed.");

    }
}
