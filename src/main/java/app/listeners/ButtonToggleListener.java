/*
 * Switches the party statement screen between its Order and Transaction panes when a toggle button
 * becomes checked, recording the choice in activeTab and showing one layout while hiding the
 * other.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.PartyStatementActivity;

public class ButtonToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final PartyStatementActivity activity;

    public ButtonToggleListener(PartyStatementActivity partyStatementActivity) {
        this.activity = partyStatementActivity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            // Checked ids other than the two tab buttons fall through with no change.
            switch (checkedId) {

                case R.id.btntab1: {
                    activity.activeTab = "Order";
                    activity.orderInfoLayout.setVisibility(View.VISIBLE);
                    activity.transactionLayout.setVisibility(View.GONE);
                    break;
                }
                case R.id.btntab2: {
                    activity.activeTab = "Transaction";
                    activity.orderInfoLayout.setVisibility(View.GONE);
                    activity.transactionLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            // Unchecking changes nothing; when no button remains checked the current pane stays
            // visible and only a log line is written.
            if (group.getCheckedButtonId() == View.NO_ID) {
                Log.i("PartyStatementActivity", "onButtonChecked: ");
            }
        }
    }
}
