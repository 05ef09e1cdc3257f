package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.DistrictSuggestAdapter;
import app.model.BikeItem;
import com.oblanor.niloyhero.activity.TrackingActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

import java.util.List;

public class TrackingCallback implements d_2<List<BikeItem>> {
    public final TrackingActivity activity;

    public TrackingCallback(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<List<BikeItem>> call,
                  n_2<List<BikeItem>> response) {
        if (response.a()){
            try {
                Log.i("TrackingActivity", "onResponse: "+response.b);
                List<BikeItem> bikeItems = response.b;
                activity.bikeList.clear();
                if (bikeItems.size() > 0){
                    activity.bikeList.addAll(bikeItems);
                }
                activity.bikeAdapter = new DistrictSuggestAdapter(activity.getApplicationContext(),
                        activity.bikeList);
                activity.bikeSpinner.setAdapter(activity.bikeAdapter);
            } catch (Exception e) {
                activity.loadingDialog.dismiss();
                Toast.makeText(activity,"Server Error. Failed.",Toast.LENGTH_LONG).show();
                Log.i("TrackingActivity","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity,"Failed.",Toast.LENGTH_LONG).show();
        }
        activity.loadingDialog.dismiss();
    }

    @Override
    public void b(b_2<List<BikeItem>> call, Throwable t) {
        activity.loadingDialog.dismiss();
        Log.i("TrackingActivity","Server Error. Customer Not found.");
    }
}
