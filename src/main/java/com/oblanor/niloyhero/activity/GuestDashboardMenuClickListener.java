/*
 * Routes a tap on a guest dashboard menu tile. Most codes open a screen through
 * GuestDashboardActivity.openActivity, while Hotline opens the phone dialer. Codes are matched as
 * exact strings, and an unmatched code does nothing.
 */
package com.oblanor.niloyhero.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.CodeLabel;

public class GuestDashboardMenuClickListener implements View.OnClickListener {
    public final GuestDashboardActivity.MenuAdapter owner;
    public final CodeLabel item;

    public GuestDashboardMenuClickListener(GuestDashboardActivity.MenuAdapter owner, CodeLabel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Unlike the customer menu, this switch offers the EMI calculator under Amaarhero and a
        // Hotline entry, and has no tracking, statement, issue or service booking entries.
        switch (item.code) {
            case "Free Booking":
                GuestDashboardActivity.openActivity(owner.activity, new AddOnlineBookingActivity());
                break;
            case "Products":
                GuestDashboardActivity.openActivity(owner.activity, new ProductsActivity());
                break;
            case "NiloyHero Assistant":
                GuestDashboardActivity.openActivity(owner.activity, new LiveChatNewActivity());
                break;
            case "Amaarhero":
                GuestDashboardActivity.openActivity(owner.activity, new EMICalculatorActivity());
                break;
            case "Hotline": {
                // Opens the dialer with the hotline number
                // ACTION_DIAL only fills in the dialer, so the user places the call and no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100"));
                // Started directly on the activity because this is a system intent, not an app
                // screen passed to openActivity.
                owner.activity.startActivity(intent);
                break;
            }
            case "Showroom":
                GuestDashboardActivity.openActivity(owner.activity, new ShowRoomActivity());
                break;
        }
    }

}
