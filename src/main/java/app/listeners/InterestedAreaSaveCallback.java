/*
 * Retrofit callback for saving the user's interest areas. A successful reply whose status is
 * "Success", in any letter case, opens the guest dashboard. Every response path and the failure
 * path close the progress dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.StatusResponse;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterestedAreaSaveCallback implements Callback<StatusResponse> {
    public final InterestedAreaActivity activity;

    public InterestedAreaSaveCallback(InterestedAreaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        if(response.isSuccessful()){
            try {
                Log.i("InterestedAreaActivity", "onResponse: "+response.body());
                // Any other status, such as "Failed", leaves the user on this screen without a
                // message. A null body or status throws and is only logged in the catch.
                if(response.body().getStatus().equalsIgnoreCase("Success")){// success
                    InterestedAreaActivity.openGuestDashboard(activity);
                }
            }catch (Exception ex){
                activity.progressDialog.dismiss();
                Log.i("InterestedAreaActivity", "onResponse: Exception: "+ex);
            }

            // This is reached after the try whether or not it threw, so the dialog is closed on
            // the exception path too.
            activity.progressDialog.dismiss();
        }else{
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        // On a network failure the dialog is closed and the error is logged; no toast is shown.
        activity.progressDialog.dismiss();
        Log.i("InterestedAreaActivity", "onFailure: Server Error");
    }
}
