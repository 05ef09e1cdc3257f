/*
 * Turns a product's specification list into groups for the expandable list on the product details
 * screen. Each item is formatted as "name: value" and appended to one of the activity's category
 * lists, matched by category name ignoring case. Items whose category matches none of the names go
 * to the others list. The non-empty lists are then put in a fresh childMap keyed by upper-case
 * category name and passed to populateExpandableList. Errors show a toast.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.SpecItem;
import com.oblanor.niloyhero.activity.ProductDetailsActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.HashMap;
import java.util.List;

public class ProductDetailsCallback implements Callback<List<SpecItem>> {
    public final ProductDetailsActivity activity;

    public ProductDetailsCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<SpecItem>> call, Response<List<SpecItem>> response) {
        if (response.isSuccessful()) {
            try {
                List<SpecItem> specItems = response.body();
                // A new map is made on every successful reply, even an empty one, while the
                // category lists belong to the activity and are only appended to.
                activity.childMap = new HashMap<>();
                // A null or empty body leaves the map empty and skips populating the list.
                if (specItems != null && specItems.size() > 0) {
                    for(SpecItem item : specItems) {
                        // Because case is ignored, "Engine" and "ENGINE" land in the same list. A
                        // null category would throw and end in the catch below.
                        if(item.getCategory().equalsIgnoreCase("BRAKES")) {
                            activity.brakesList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("DIMENSIONS")) {
                            activity.dimensionsList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("ELECTRICALS")) {
                            activity.electricalsList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("ENGINE")) {
                            activity.engineList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("TRANSMISSION & CHASSIS")) {
                            activity.transmissionList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("WHEELS & TYRES")) {
                            activity.wheelsList.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("SUSPENSION")) {
                            activity.suspensionList.add(item.getName()+": "+item.getValue());
                        } else {
                            // Any category not matched above, for example "LIGHTING", is kept
                            // under OTHERS rather than dropped.
                            activity.otherSpecList.add(item.getName()+": "+item.getValue());
                        }
                    }

                    // Only categories with at least one entry get a key, so childMap never holds
                    // an empty list. The keys are these fixed upper-case names, whatever casing
                    // the items used.
                    if(!activity.brakesList.isEmpty()) {
                        activity.childMap.put("BRAKES", activity.brakesList);
                    }
                    if(!activity.dimensionsList.isEmpty()) {
                        activity.childMap.put("DIMENSIONS", activity.dimensionsList);
                    }
                    if(!activity.engineList.isEmpty()) {
                        activity.childMap.put("ENGINE", activity.engineList);
                    }
                    if(!activity.electricalsList.isEmpty()) {
                        activity.childMap.put("ELECTRICALS", activity.electricalsList);
                    }
                    if(!activity.transmissionList.isEmpty()) {
                        activity.childMap.put("TRANSMISSION & CHASSIS", activity.transmissionList);
                    }
                    if(!activity.wheelsList.isEmpty()) {
                        activity.childMap.put("WHEELS & TYRES", activity.wheelsList);
                    }
                    if(!activity.suspensionList.isEmpty()) {
                        activity.childMap.put("SUSPENSION", activity.suspensionList);
                    }
                    if(!activity.otherSpecList.isEmpty()) {
                        activity.childMap.put("OTHERS", activity.otherSpecList);
                    }

                    ProductDetailsActivity.populateExpandableList(activity, activity.childMap);
                }
            } catch(Exception e) {
                Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
                Log.e("ProductDetailsActivity", "onResponse: Exception: " + e.getMessage());
            }
        } else {
            Toast.makeText(activity, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<List<SpecItem>> call, Throwable t) {
        // Transport failures are only logged, and no toast is shown here.
        Log.i("ProductDetailsActivity", "onFailure: Server Error");
    }
}
