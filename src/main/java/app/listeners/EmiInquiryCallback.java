package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.EmiInquirySheet;
import app.model.District;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

import java.util.List;

public class EmiInquiryCallback implements d_2<List<District>>{
    public final EMICalculatorActivity activity;
    public EmiInquiryCallback(EMICalculatorActivity activity){
        this.activity = activity;
    }

    @Override
    public void c(b_2<List<District>> call, n_2<List<District>> response) {
        if (response.a()){
            try {
                List<District> districtList = response.b;
                activity.searchResults.addAll(districtList);
                Log.i("EMICalculatorActivity","showInquirySaveView: ");
                new EmiInquirySheet(activity.searchResults).v0(activity.t(), "EMIInquirySaveAdapter");
            } catch (Exception e) {
                Log.i("EMICalculatorActivity","onResponse: Exception: "+e.getMessage());
            }

        }
        else {
            Toast.makeText(activity,"District load failed: Service Error.",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(b_2<List<District>> call, Throwable t) {
        Log.i("EMICalculatorActivity","onFailure: Server Error");
    }
}
