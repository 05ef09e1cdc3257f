/*
 * Opens the bike detail screen for one fixed model from the customer dashboard. A new ProductModel
 * carrying only that model's name goes in the "ProductModel" extra, with the user's id, name and
 * mobile as "ID", "Name" and "Mobile". The slider is stopped, and the dashboard stays on the back
 * stack.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.ProductModel;
import com.oblanor.niloyhero.activity.CustomerDashboardActivity;
import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeClickListener implements View.OnClickListener {

    public final CustomerDashboardActivity activity;

    public XtremBikeClickListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProductModel productModel = new ProductModel();
        // Only the name is set; every other field keeps ProductModel's defaults.
        productModel.setName("Hero Xtreme 200S");
        Intent i = new Intent(activity.getApplicationContext(), XtremBikeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ProductModel", productModel);
        // The id is turned into a string, matching the string "ID" extra the other dashboard
        // listeners pass.
        bundle.putString("ID", String.valueOf(activity.userModel.getId()));
        bundle.putString("Name", activity.userModel.getName());
        bundle.putString("Mobile", activity.userModel.getMobileNumber());
        i.putExtras(bundle);
        activity.imageSlider.stopSliding();
        activity.startActivity(i);
    }
}
