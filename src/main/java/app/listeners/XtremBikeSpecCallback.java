/*
 * Turns a bike's spec list from the server into the grouped data behind the bike screen's
 * expandable list. Each spec becomes a "name: value" line added to the screen's list for its
 * category, and unknown categories go to an others list. Each non-empty list is then put into a
 * fresh child map under a fixed group title, and the screen builds the list from that map. HTTP
 * errors show a toast; transport failures are only logged.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.XtremBikeActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.model.SpecItem;

public class XtremBikeSpecCallback implements Callback<List<SpecItem>> {

    public final XtremBikeActivity activity;

    public XtremBikeSpecCallback(XtremBikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<SpecItem>> apiCall, Response<List<SpecItem>> apiResponse) {

        if (apiResponse.isSuccessful()) {
            try {
                List<SpecItem> response = apiResponse.body();
                // The map is replaced before the body is checked. An empty or null reply leaves
                // the screen with an empty map, and the expandable list is not rebuilt.
                activity.childMap = new HashMap<>();
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < response.size(); i++) {
                        // Categories are matched ignoring case, so "suspension" and "SUSPENSION"
                        // go to the same list. A spec with a null category throws into the catch,
                        // and the list is not built.
                        if (response.get(i).getCategory().equalsIgnoreCase("Brakes, Wheels & Suspension")) {
                            // For example, a spec named "Front Brake" with the value "Disc" is
                            // added as "Front Brake: Disc".
                            activity.brakesList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("Dimensions & Chassis")) {
                            activity.dimensionsList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("Manufacturer Warranty")) {
                            activity.warrantyList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("Power & Performance")) {
                            activity.performanceList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("TRANSMISSION & CHASSIS")) {
                            activity.transmissionList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("WHEELS & TYRES")) {
                            activity.wheelsList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else if (response.get(i).getCategory().equalsIgnoreCase("SUSPENSION")) {
                            activity.suspensionList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        } else {
                            // Any category not named above, including an empty one, falls through
                            // to the others list.
                            activity.othersList.add(response.get(i).getName() + ": " + response.get(i).getValue());
                        }
                    }

                    // Only non-empty lists are added, so the map holds a key only for groups that
                    // received at least one line.
                    if (!activity.brakesList.isEmpty()) {
                        activity.childMap.put("Brakes, Wheels & Suspension", activity.brakesList);
                    }

                    if (!activity.dimensionsList.isEmpty()) {
                        activity.childMap.put("Dimensions & Chassis", activity.dimensionsList);
                    }

                    if (!activity.warrantyList.isEmpty()) {
                        activity.childMap.put("Manufacturer Warranty", activity.warrantyList);
                    }

                    if (!activity.performanceList.isEmpty()) {
                        activity.childMap.put("Power & Performance", activity.performanceList);
                    }

                    if (!activity.transmissionList.isEmpty()) {
                        activity.childMap.put("TRANSMISSION & CHASSIS", activity.transmissionList);
                    }

                    if (!activity.wheelsList.isEmpty()) {
                        activity.childMap.put("WHEELS & TYRES", activity.wheelsList);
                    }

                    if (!activity.suspensionList.isEmpty()) {
                        activity.childMap.put("SUSPENSION", activity.suspensionList);
                    }

                    if (!activity.othersList.isEmpty()) {
                        // Unmatched specs are grouped under the fixed title "OTHERS", not under
                        // their own category names.
                        activity.childMap.put("OTHERS", activity.othersList);
                    }

                    // The map is a HashMap, so its key order does not follow the order of the
                    // checks above.
                    XtremBikeActivity.setupExpandableList(activity, activity.childMap);
                }
            } catch (Exception e) {
                Log.i("XtremBikeActivity", "onResponse: Exception: " + e.getMessage());
            }
        } else {
            // Only HTTP errors reach this toast. A failed connection goes to onFailure, which only
            // logs.
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<SpecItem>> apiCall, Throwable t) {
        Log.i("XtremBikeActivity", "onFailure: Server Error");
    }

}
