/*
 * Opens ShowroomOnMapActivity for the clicked showroom, passing the Dealer object through a Bundle
 * and starting it with the adapter's context.
 */
package app.emi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Dealer;

import com.oblanor.niloyhero.activity.ShowroomOnMapActivity;

public class ShowroomClickListener implements View.OnClickListener {
    public final ShowroomAdapter adapter;
    public final Dealer showroom;
    public ShowroomClickListener(ShowroomAdapter adapter, Dealer showroom) {
        this.adapter = adapter;
        this.showroom = showroom;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShowroomOnMapActivity.class);
        Bundle bundle = new Bundle();
        // The map screen reads the dealer back under the key "ShowRoom", so the key must stay the
        // same on both sides.
        bundle.putSerializable("ShowRoom", showroom);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
