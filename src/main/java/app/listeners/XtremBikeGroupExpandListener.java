/*
 * Logs the name of each group as it is expanded in XtremBikeActivity's expandable list; the
 * expansion itself is not changed.
 */
package app.listeners;

import android.util.Log;
import android.widget.ExpandableListView;

import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final XtremBikeActivity activity;

    public XtremBikeGroupExpandListener(XtremBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int i) {
        // i is the group position and indexes groupNames, so that list must be in the adapter's
        // group order.
        String infoLog = "onGroupExpand: "+activity.groupNames.get(i)+" List Expanded.";
        Log.i("XtremBikeActivity", infoLog);
    }
}
