/*
 * Save button handler on the interest area screen. It builds one active subscription for each
 * selected interest category, tied to the activity's userId, and sends the whole list in one
 * request. InterestedAreaSaveCallback handles the reply.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;
import app.model.InterestSubscription;

import com.oblanor.niloyhero.activity.InterestedAreaActivity;

import java.util.ArrayList;

public class InterestedAreaSaveClickListener implements View.OnClickListener {
    public final InterestedAreaActivity activity;

    public InterestedAreaSaveClickListener(InterestedAreaActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ArrayList<InterestSubscription> interestSubscriptions = new ArrayList<>();
        // Unselected categories are skipped, so if none are selected an empty list is still sent.
        for (int i = 0; i < activity.models.size(); i++) {
            if (activity.models.get(i).isSelected()) {
                InterestSubscription model = new InterestSubscription();
                model.setInterestCatId(activity.models.get(i).getId());
                model.setUserId(activity.userId);
                model.setIsActive(true);
                interestSubscriptions.add(model);
            }
        }
        Log.i("InterestedAreaActivity", "saveInterestArea: ");
        // The call is queued asynchronously: onClick returns at once, and the callback runs when
        // the server answers or the request fails.
        ApiClient.getClient().create(ApiService.class).saveInterestArea(interestSubscriptions)
                .enqueue(new InterestedAreaSaveCallback(activity));
    }
}
