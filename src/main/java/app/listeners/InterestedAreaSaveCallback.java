package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.StatusResponse;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;

import ea.b_2;
import ea.d_2;
import ea.n_2;

public class InterestedAreaSaveCallback implements d_2<StatusResponse> {
    public final InterestedAreaActivity activity;

    public InterestedAreaSaveCallback(InterestedAreaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void c(b_2<StatusResponse> call, n_2<StatusResponse> response) {
        if(response.a()){
            try {
                Log.i("InterestedAreaActivity", "onResponse: "+response.b);
                if(response.b.getStatus().equalsIgnoreCase("Success")){// success
                    InterestedAreaActivity.openGuestDashboard(activity);
                }
            }catch (Exception ex){
                activity.progressDialog.dismiss();
                Log.i("InterestedAreaActivity", "onResponse: Exception: "+ex);
            }

            activity.progressDialog.dismiss();
        }else{
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(b_2<StatusResponse> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("InterestedAreaActivity", "onFailure: Server Error");
    }
}
