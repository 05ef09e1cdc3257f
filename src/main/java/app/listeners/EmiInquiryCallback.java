/*
 * Receives the district list for the EMI calculator and opens an EmiInquirySheet over the
 * activity. Results are appended to activity.searchResults and never cleared here, so each
 * successful reply adds to what earlier replies left.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.EmiInquirySheet;
import app.model.District;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

public class EmiInquiryCallback implements Callback<List<District>>{
    public final EMICalculatorActivity activity;
    public EmiInquiryCallback(EMICalculatorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<District>> call, Response<List<District>> response) {
        if (response.isSuccessful()){
            try {
                List<District> districtList = response.body();
                // A null body makes addAll throw, which is caught below and only logged.
                activity.searchResults.addAll(districtList);
                Log.i("EMICalculatorActivity","showInquirySaveView: ");
                // The sheet receives the activity's shared searchResults list itself, not a copy
                // made here.
                new EmiInquirySheet(activity.searchResults).show(activity.getSupportFragmentManager(), "EMIInquirySaveAdapter");
            } catch (Exception e) {
                Log.i("EMICalculatorActivity","onResponse: Exception: "+e.getMessage());
            }

        }
        else {
            Toast.makeText(activity,"District load failed: Service Error.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<District>> call, Throwable t) {
        // A network failure gives the user no toast, only a log line.
        Log.i("EMICalculatorActivity","onFailure: Server Error");
    }
}
