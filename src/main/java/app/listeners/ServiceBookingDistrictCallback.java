/*
 * Retrofit callback for the district list on the service booking screen. A successful reply
 * replaces the contents of activity.districtList and sets a new AreaSuggestAdapter over that same
 * list on the district spinner. An HTTP error or a network failure shows a toast and leaves the
 * old list and adapter as they were.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.AreaSuggestAdapter;
import app.model.District;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class ServiceBookingDistrictCallback implements Callback<List<District>> {
    public final AddServiceBookingActivity activity;
    public ServiceBookingDistrictCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<District>> call, Response<List<District>> response) {
        if (response.isSuccessful()){
            try {
                List<District> districtList = response.body();
                // The list is cleared before the size check, so an empty reply leaves the spinner
                // with no districts. A null body throws at size() after the clear, and only its
                // message is logged.
                activity.districtList.clear();
                if (districtList.size() > 0) activity.districtList.addAll(districtList);
                activity.districtAdapter = new AreaSuggestAdapter(activity.getApplicationContext(),
                        activity.districtList);
                activity.districtSpinner.setAdapter(activity.districtAdapter);
            } catch (Exception e) {
                Log.i("AddServiceBookingAct","onResponse: Exception: "+e.getMessage());
            }

        }
        else {
            Toast.makeText(activity,"Service load failed: Service Error.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<List<District>> call, Throwable t) {
        Toast.makeText(activity,"Service load failed: Service Error.",Toast.LENGTH_LONG).show();
        Log.i("AddServiceBookingAct","onFailure: Server Error");
    }
}
