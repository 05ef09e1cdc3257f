/*
 * Logs the name of each spec group that the bike screen's list collapses, looked up by its
 * position in the screen's group names.
 */
package app.listeners;

import android.util.Log;
import android.widget.ExpandableListView;

import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    public final XtremBikeActivity activity;

    public XtremBikeGroupCollapseListener(XtremBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        Log.i("XtremBikeActivity", "onGroupCollapse: " + activity.groupNames.get(groupPosition) + " List Collapsed.");
    }
}
