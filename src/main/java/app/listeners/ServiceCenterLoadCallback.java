/*
 * Receives the dealers offered as service centers and shows them in the booking screen's
 * service-center spinner. The activity's serviceCenterList is cleared and refilled, then wrapped
 * in a new ShowroomSuggestAdapter. A network failure is only logged, while an unsuccessful HTTP
 * status shows a toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.emi.ShowroomSuggestAdapter;
import app.model.Dealer;

public class ServiceCenterLoadCallback implements Callback<List<Dealer>> {
    public final AddServiceBookingActivity activity;

    public ServiceCenterLoadCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<Dealer>> call, Throwable t) {
        Log.i("AddServiceBookingAct","onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<List<Dealer>> call, Response<List<Dealer>> response) {
        if(response.isSuccessful())
        {
            try {
                List<Dealer> result = response.body();
                // Clearing before adding means an empty reply leaves the spinner with no entries
                // rather than with earlier ones.
                activity.serviceCenterList.clear();
                if(result.size() > 0)
                    activity.serviceCenterList.addAll(result);


                // A new adapter is built on every reply instead of notifying the old one. The list
                // object itself is reused.
                activity.serviceCenterAdapter = new ShowroomSuggestAdapter(activity.getApplicationContext(),activity.serviceCenterList);
                activity.serviceCenterSpinner.setAdapter(activity.serviceCenterAdapter);
            }
            catch (Exception ex)
            {
                Log.i("AddServiceBookingAct","onResponse: Exception: "+ex.getMessage());
            }

        }
        else {

            Toast.makeText(activity,"Service Center load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }
}
