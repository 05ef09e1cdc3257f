/*
 * Records which bike the user picked from the issue form's list, after hiding the soft keyboard.
 */
package app.listeners;

import app.util.ActivityHelper;
import android.view.View;
import android.widget.AdapterView;

import com.oblanor.niloyhero.activity.AddIssuesActivity;

public class IssueItemClickListener implements AdapterView.OnItemClickListener {

    public final AddIssuesActivity activity;

    public IssueItemClickListener(AddIssuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityHelper.hideKeyboard(activity);
        // Relies on position being a valid index into activity.bikes; a position out of range
        // throws IndexOutOfBoundsException.
        activity.selectedBike = activity.bikes.get(position);
    }
}
