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
        Bundle arg=new Bundle();
        arg.putSerializable("ProductModel",model);
        arg.putString("ID",activity.userId);
        arg.putString("Name",activity.userName);
        arg.putString("Mobile", activity.userMobile);
        intent.putExtras(arg);
        activity.bannerSlider.stopSliding();
        activity.startActivity(intent);
    }
}
