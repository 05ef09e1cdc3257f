package com.oblanor.niloyhero.activity;

import android.view.View;

import app.model.CodeLabel;

/**
 * Opens the screen that matches a menu entry's code on the customer dashboard.
 */
public class DashboardMenuClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity.MenuAdapter owner;
    public final CodeLabel item;

    public DashboardMenuClickListener(CustomerDashboardActivity.MenuAdapter owner, CodeLabel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Cases compare the exact, case-sensitive label text; a code with no matching case does
        // nothing, and a null code throws.
        switch (item.code) {
            case "Tracking":
                TrackingActivity t = new TrackingActivity();
                // Some entries use openWithUserModel and others use openWithUserDetails; keep the
                // same helper for an entry when editing it.
                CustomerDashboardActivity.openWithUserModel(owner.activity, t);
                break;
            case "Tracking History":
                TrackingHistoryOnMapActivity t2 = new TrackingHistoryOnMapActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, t2);
                break;
            case "Party Statement":
                PartyStatementActivity pac = new PartyStatementActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, pac);
                break;
            case "Issues":
                AddIssuesActivity aList = new AddIssuesActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, aList);
                break;
            case "Service Booking":
                AddServiceBookingActivity asa = new AddServiceBookingActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, asa);
                break;
            case "Showroom":
                ShowRoomActivity show = new ShowRoomActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, show);
                break;
            case "Free Booking":
                AddOnlineBookingActivity eBook = new AddOnlineBookingActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, eBook);
                break;
            case "Products":
                ProductsActivity products = new ProductsActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, products);
                break;
            // This label must match the assistant entry's code exactly, spaces and capitals
            // included.
            case "NiloyHero Assistant":
                LiveChatNewActivity chat = new LiveChatNewActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, chat);
                break;
        }
    }

}
