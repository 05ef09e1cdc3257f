/*
 * Shows a short toast naming a tapped child row as "group -> child", reading the labels from the
 * activity's group list and child map.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductChildClickListener implements ExpandableListView.OnChildClickListener {

    public final ProductDetailsActivity activity;

    public ProductChildClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Context context = activity.getApplicationContext();
        // The child label is looked up by using the group name at groupPosition as the key into
        // childMap, then indexing that list by childPosition.
        StringBuilder message =
                new StringBuilder(activity.groupNames.get(groupPosition))
                        .append(" -> ")
                        .append(activity.childMap.get(activity.groupNames.get(groupPosition)).get(childPosition));

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Returning false reports the click as not handled.
        return false;
    }
}
