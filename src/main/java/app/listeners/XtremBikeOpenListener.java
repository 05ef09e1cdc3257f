/*
 * Opens XtremBikeActivity from the guest dashboard. It passes a ProductModel holding only a fixed
 * product name, plus the guest's id, name and mobile. The banner slider is stopped before the new
 * screen starts.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.ProductModel;
import com.oblanor.niloyhero.activity.GuestDashboardActivity;
import com.oblanor.niloyhero.activity.XtremBikeActivity;

public class XtremBikeOpenListener implements View.OnClickListener{
     public final GuestDashboardActivity activity;

    public XtremBikeOpenListener(GuestDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProductModel model = new ProductModel();
        model.setName("Hero Xtreme 200S");
        //Open activity
        Intent intent=new Intent(activity.getApplicationContext(), XtremBikeActivity.class);
        Bundle bundle=new Bundle();
        // putSerializable requires ProductModel to be Serializable for the bundle to carry it.
        bundle.putSerializable("ProductModel",model);
        // Unlike the stored session values, no user name is passed here, only id, name and mobile.
        bundle.putString("ID",activity.userId);
        bundle.putString("Name",activity.userName);
        bundle.putString("Mobile", activity.userMobile);
        intent.putExtras(bundle);
        activity.bannerSlider.stopSliding();
        activity.startActivity(intent);
    }
}
