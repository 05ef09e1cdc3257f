/*
 * Dropdown item handler for online booking. It stores the chosen bike model and writes its name
 * and code into the field. It then requests a booking summary for the model's model id and variant
 * id.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.api.ApiClient;
import app.api.ApiService;
import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;

public class OnlineBookingItemClickListener implements AdapterView.OnItemClickListener {
    public final AddOnlineBookingActivity activity;

    public OnlineBookingItemClickListener(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes bikeModels, so that list must match what the dropdown shows.
        activity.selectedModelInfo = activity.bikeModels.get(position);
        // Passing false keeps the dropdown from filtering on the new text. A model with name N and
        // code C shows as "N-C".
        activity.modelSpinner.setText(activity.selectedModelInfo.getName() + "-" + activity.selectedModelInfo.getCode(), false);
        int modelId = activity.selectedModelInfo.getModelId();
        int variantId = activity.selectedModelInfo.getVariantId();
        // The summary loads asynchronously. BookingSummaryResponseCallback receives the result.
        ApiClient.getClient().create(ApiService.class).getBookingSummary(modelId, variantId)
                .enqueue(new BookingSummaryResponseCallback(activity));
    }
}
