/*
 * Handles a tap in the online booking screen's district dropdown. It stores the chosen District on
 * the activity, writes the district's name into the dropdown text, and sends a showroom request
 * for the district's id. Each new pick replaces the earlier selection and starts another request.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

public class OnlineBookingDistrictSelectListener implements AdapterView.OnItemClickListener {
    public final AddOnlineBookingActivity activity;

    public OnlineBookingDistrictSelectListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes districts, so that list must match what the dropdown shows.
        activity.selectedDistrict = activity.districts.get(position);
        // The false argument turns filtering off, so writing the name does not start a new
        // suggestion lookup.
        activity.districtSpinner.setText(activity.selectedDistrict.getDistName(), false);
        String districtId = activity.selectedDistrict.getDistId();
        // Choosing a district fetches its model list, which ShowroomListCallback handles.
        ApiClient.getClient().create(ApiService.class).getShowrooms(districtId)
                .enqueue(new ShowroomListCallback(activity));
    }
}
