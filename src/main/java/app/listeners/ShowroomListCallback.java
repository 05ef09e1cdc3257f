/*
 * Retrofit callback for the dealer list that is requested after a district is picked in the online
 * booking form. A successful reply refills the activity's showrooms list in place and puts a new
 * ShowroomSuggestAdapter over it on showroomSpinner. Exceptions are only logged, and a failed call
 * only writes a log line.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.emi.ShowroomSuggestAdapter;
import com.oblanor.niloyhero.activity.AddOnlineBookingActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.List;

/**
 * Loads the showroom list for the booking form and attaches it to the showroom spinner.
 */
public class ShowroomListCallback implements Callback<List<app.model.Dealer>> {

    /**
     * This tag matches the one the online booking screen's other listeners use literally, so their
     * logs can be filtered together.
     */
    private static final String TAG = "AddOnlineBookActivity";

    public final AddOnlineBookingActivity activity;

    public ShowroomListCallback(AddOnlineBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<app.model.Dealer>> call, Response<List<app.model.Dealer>> response) {

        if (response.isSuccessful()) {

            try {
                List<app.model.Dealer> res = response.body();
                // The list is cleared before new items are added, so it reflects only the latest
                // response. A null or empty body leaves it empty.
                activity.showrooms.clear();
                if (res != null) {
                    if (res.size() > 0) {
                        activity.showrooms.addAll(res);
                    }
                }
                // The adapter is rebuilt over the shared showrooms list, so list positions stay in
                // step with ShowroomSelectionListener.
                activity.showroomAdapter = new ShowroomSuggestAdapter(activity.getApplicationContext(), activity.showrooms);

                activity.showroomSpinner.setAdapter(activity.showroomAdapter);

            } catch (Exception e) {
                // When getMessage() returns null, the concatenation logs the word null.
                Log.i(TAG, "onResponse: Exception: " + e.getMessage());
            }

        } else {
            // On an HTTP error or a network failure, the previous list and adapter are kept.
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(Call<List<app.model.Dealer>> call, Throwable t) {
        // Unlike an HTTP error, a failed call shows no toast, so the user gets no sign that the
        // list did not load.
        Log.i(TAG, "onFailure: Server Error");
    }

}
