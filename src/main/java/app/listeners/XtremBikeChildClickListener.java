/*
 * Shows a short toast naming the tapped spec line and its group. Both are looked up by position in
 * the bike screen's group names and child map.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeChildClickListener implements ExpandableListView.OnChildClickListener {

    public final XtremBikeActivity activity;

    public XtremBikeChildClickListener(XtremBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        Toast.makeText(activity.getApplicationContext(), activity.groupNames.get(groupPosition) + " -> " + activity.childMap.get(activity.groupNames.get(groupPosition)).get(childPosition), Toast.LENGTH_SHORT).show();
        // Returning false reports the click as unhandled, so the list's default child-click
        // handling still runs.
        return false;
    }
}
