package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.AreaSuggestAdapter;
import app.model.District;
import com.oblanor.niloyhero.activity.AddServiceBookingActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

import java.util.List;

public class AddServiceBookingCallback implements d_2<List<District>> {
    public final AddServiceBookingActivity activity;
    public AddServiceBookingCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<List<District>> call, n_2<List<District>> response) {
        if (response.a()){
            try {
                List<District> districtList = response.b;
                activity.districtList.clear();
                if (districtList.size() > 0) activity.districtList.addAll(districtList);
                activity.bikeHelper = new AreaSuggestAdapter(activity.getApplicationContext(),
                        activity.districtList);
                activity.districtSpinner.setAdapter(activity.bikeHelper);
            } catch (Exception e) {
                Log.i("AddServiceBookingAct","onResponse: Exception: "+e.getMessage());
            }

        }
        else {
            Toast.makeText(activity,"Service load failed: Service Error.",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void b(b_2<List<District>> call, Throwable t) {
        Log.i("AddServiceBookingAct","onFailure: Server Error");
    }
}
