/*
 * Reacts to a district picked from the district dropdown on AddServiceBookingActivity. It records
 * the choice on the activity and shows its name in the dropdown text. It then requests that
 * district's service centers, and ServiceCenterLoadCallback handles the reply.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;

public class AddServiceBookingItemClickListener implements AdapterView.OnItemClickListener{
    public final AddServiceBookingActivity activity;
    public AddServiceBookingItemClickListener(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> lAdapter, View lView, int position, long id) {
        ActivityHelper.hideKeyboard(activity);
        // position indexes districtList, so that list must be in the same order the adapter shows.
        activity.selectedDistrict = activity.districtList.get(position);
        activity.districtSpinner.setText(activity.selectedDistrict.getDistName(),false);
        String distId=activity.selectedDistrict.getDistId();
        // Without a connection the selection is still stored and displayed, but no centers are
        // requested.
        if (!activity.isNetworkConnected()){
            Toast.makeText(activity.getApplicationContext(),
                    "Please check internet connection.",Toast.LENGTH_LONG).show();
        }
        else{
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getServiceCenters(distId).enqueue(new ServiceCenterLoadCallback(activity));
        }
    }
}
