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
                activity.childMap = new HashMap<>();
                if (specItems != null && specItems.size() > 0) {
                    for(SpecItem item : specItems) {
                        if(item.getCategory().equalsIgnoreCase("BRAKES")) {
                            activity.spareStringList1.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("DIMENSIONS")) {
                            activity.spareStringList2.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("ELECTRICALS")) {
                            activity.spareStringList3.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("ENGINE")) {
                            activity.spareStringList4.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("TRANSMISSION & CHASSIS")) {
                            activity.spareStringList5.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("WHEELS & TYRES")) {
                            activity.spareStringList6.add(item.getName()+": "+item.getValue());
                        } else if(item.getCategory().equalsIgnoreCase("SUSPENSION")) {
                            activity.spareStringList7.add(item.getName()+": "+item.getValue());
                        } else {
                            activity.otherSpecList.add(item.getName()+": "+item.getValue());
                        }
                    }

                    if(!activity.spareStringList1.isEmpty()) {
                        activity.childMap.put("BRAKES", activity.spareStringList1);
                    }
                    if(!activity.spareStringList2.isEmpty()) {
                        activity.childMap.put("DIMENSIONS", activity.spareStringList2);
                    }
                    if(!activity.spareStringList4.isEmpty()) {
                        activity.childMap.put("ENGINE", activity.spareStringList4);
                    }
                    if(!activity.spareStringList3.isEmpty()) {
                        activity.childMap.put("ELECTRICALS", activity.spareStringList3);
                    }
                    if(!activity.spareStringList5.isEmpty()) {
                        activity.childMap.put("TRANSMISSION & CHASSIS", activity.spareStringList5);
                    }
                    if(!activity.spareStringList6.isEmpty()) {
                        activity.childMap.put("WHEELS & TYRES", activity.spareStringList6);
                    }
                    if(!activity.spareStringList7.isEmpty()) {
                        activity.childMap.put("SUSPENSION", activity.spareStringList7);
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
        Log.i("ProductDetailsActivity", "onFailure: Server Error");
    }
}
