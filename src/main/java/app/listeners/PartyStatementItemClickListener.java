/*
 * Dropdown item handler for the party statement screen. It hides the keyboard and stores the
 * chosen bike. For a positive id, it shows the customer details, then starts two loads keyed by
 * customer code, one for order info and one for the party statement, and reveals the lower
 * section. Any other id hides that section.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.model.BikeItem;
import app.util.ActivityHelper;
import com.oblanor.niloyhero.activity.PartyStatementActivity;

public class PartyStatementItemClickListener implements AdapterView.OnItemClickListener {
    public final PartyStatementActivity activity;

    public PartyStatementItemClickListener(PartyStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        ActivityHelper.hideKeyboard(activity);
        activity.selectedBike = activity.bikeList.get(position);
        // Only positive ids load data; a bike with id 0 hides the lower section instead.
        if (activity.selectedBike.getId() > 0) {
            BikeItem bike = activity.selectedBike;
            Log.i("PartyStatementActivity", "setPartyLedger: ");
            activity.customerInfoText.setText("CustCode: " + bike.getCustCode()
                    + "\nName: " + bike.getName()
                    + "\nMobile: " + bike.getMobileNo()
                    + "\nModel: " + bike.getModelName()
                    + "\nFrameNo: " + bike.getFrameNo());
            // This check comes after the details text is set. Offline, the details still appear,
            // but the loads are skipped and the section's visibility is left as it was.
            if (!activity.isNetworkAvailable()) {
                Toast.makeText(activity.getApplicationContext(),
                        "Please check internet connection.",
                        Toast.LENGTH_LONG).show();
                return;
            }

            // Each refresh indicator is switched on just before its load starts.
            activity.orderInfoRefresh.setRefreshing(true);
            activity.loadOrderInfo(activity.selectedBike.getCustCode());

            activity.transactionRefresh.setRefreshing(true);
            activity.loadPartyStatement(activity.selectedBike.getCustCode());

            activity.bellowSection.setVisibility(View.VISIBLE);
        } else {
            activity.bellowSection.setVisibility(View.GONE);
        }
    }
}
