/*
 * On click, replaces the activity's search results with an empty list and starts an asynchronous
 * district-list request whose reply goes to EmiInquiryCallback with the same activity.
 */
package app.listeners;

import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

import java.util.ArrayList;

public class EmiListClickListener implements View.OnClickListener {

    public final EMICalculatorActivity activity;

    public EmiListClickListener(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchResults = new ArrayList<>();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getDistrictList().enqueue(new EmiInquiryCallback(activity));
    }

}
