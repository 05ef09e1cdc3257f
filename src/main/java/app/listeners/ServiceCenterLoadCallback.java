package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddServiceBookingActivity;

import java.util.List;

import ea.b_2;
import ea.d_2;
import ea.n_2;
import app.emi.ShowroomSuggestAdapter;
import app.model.Dealer;

public class ServiceCenterLoadCallback implements d_2<List<Dealer>> {
    public final AddServiceBookingActivity activity;

    public ServiceCenterLoadCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<List<Dealer>> call, Throwable t) {
        Log.i("AddServiceBookingAct","onFailure: Server Error");
    }

    @Override
    public void c(b_2<List<Dealer>> call, n_2<List<Dealer>> response) {
        if(response.a())
        {
            try {
                List<Dealer> result = response.b;
                activity.serviceCenterList.clear();
                if(result.size() > 0)
                    activity.serviceCenterList.addAll(result);


                activity.serviceCenterHelper = new ShowroomSuggestAdapter(activity.getApplicationContext(),activity.serviceCenterList);
                activity.serviceCenterSpinner.setAdapter(activity.serviceCenterHelper);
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
