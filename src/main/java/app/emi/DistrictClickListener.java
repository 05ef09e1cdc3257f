/*
 * Records the district picked on the sheet and asks the server for its thanas; the request runs
 * asynchronously, and ThanaLoadCallback later fills the sheet's thana list and drop-down with the
 * reply.
 */
package app.emi;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.model.District;

import app.api.ApiClient;
import app.api.ApiService;

public class DistrictClickListener implements AdapterView.OnItemClickListener{
    public final EmiInquirySheet sheet;
    public DistrictClickListener(EmiInquirySheet sheet){
        this.sheet=sheet;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry picked from the drop-down's list, filtered by the typed text or not.
        sheet.district = (District) parent.getItemAtPosition(position);
        String districtId = sheet.district.getDistId();
        Log.i("EMIInquirySaveAdapter", "divisionID: " + districtId);
        // Each pick sends a new request keyed by the district's string id.
        ApiClient.getClient().create(ApiService.class).getThanas(districtId).enqueue(new ThanaLoadCallback(sheet));
    }
}
