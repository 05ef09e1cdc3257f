package app.emi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Dealer;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

/**
 * Opens ShowroomOnMapActivity for one dealer, passed under the key "ShowRoom". Dealer must be
 * Serializable, and the activity must read the same key.
 */
public class ShowroomClickListener implements View.OnClickListener {
    public final ShowroomAdapter activity;
    public final Dealer showroom;
    public ShowroomClickListener(ShowroomAdapter activity, Dealer showroom) {
        this.activity = activity;
        this.showroom = showroom;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ShowroomOnMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShowRoom", showroom);
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
    }
}
