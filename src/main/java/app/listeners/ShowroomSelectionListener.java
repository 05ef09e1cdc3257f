/*
 * Item click handler for the showroom suggestions on the online booking screen. It takes the
 * tapped Dealer from activity.showrooms, stores it as selectedShowroom and logs its name. It sends
 * no request.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

/**
 * Records which showroom the user picked from the suggestion list.
 */
public class ShowroomSelectionListener implements AdapterView.OnItemClickListener {

    private static final String TAG = "AddOnlineBookActivity";

    public final AddOnlineBookingActivity activity;

    public ShowroomSelectionListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

        // Assumes the position indexes activity.showrooms in the same order the adapter shows.
        activity.selectedShowroom = activity.showrooms.get(position);

        // Each pick replaces the earlier one. Nothing here clears the selection when
        // ShowroomListCallback reloads the list.
        Log.i(TAG, "onItemClick: "+activity.selectedShowroom.getDealerName());

    }
}
