/*
 * Opens the phone dialer with the showroom's mobile number filled in, using the adapter's context;
 * the DIAL action only shows the number and leaves placing the call to the user.
 */
package app.emi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.Dealer;

public class DialClickListener implements View.OnClickListener {

    public final ShowroomAdapter adapter;
    public final Dealer showroom;
    public DialClickListener(ShowroomAdapter adapter, Dealer showroom) {
        this.adapter = adapter;
        this.showroom = showroom;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + showroom.getMobileNumber()));
        adapter.context.startActivity(intent);
    }
}
