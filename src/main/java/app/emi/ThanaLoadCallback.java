/*
 * Loads the server's thana list for a picked district into the sheet: thanas is refilled in place
 * and the thana drop-down gets a new adapter over it. A non-success HTTP status shows a toast; a
 * network failure is only logged.
 */
package app.emi;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.Thana;

public class ThanaLoadCallback implements Callback<List<Thana>> {
    public final EmiInquirySheet sheet;
    public ThanaLoadCallback(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onResponse(Call<List<Thana>> apiCall, Response<List<Thana>> apiResponse) {
        if(apiResponse.isSuccessful()) {
            try {
                List<Thana> thanas = apiResponse.body();
                // Clearing comes first, so if the body is null, addAll throws inside the try; the
                // list is then left empty and the previous adapter is kept.
                sheet.thanas.clear();
                sheet.thanas.addAll(thanas);
                sheet.thanaAdapter = new ThanaAdapter(sheet.requireContext(), sheet.thanas);
                sheet.thanaSpinner.setAdapter(sheet.thanaAdapter);
            } catch (Exception e) {
                Log.i("EMIInquirySaveAdapter", "onResponse: Exception: "+e.getMessage());
            }
        }else
            Toast.makeText(sheet.requireContext(), "Thana load failed: Service Error.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<List<Thana>> apiCall, Throwable t) {
        Log.i("EMIInquirySaveAdapter", "onFailure: Server Error");
    }
}
