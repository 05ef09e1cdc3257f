/*
 * Routes a tap on a customer dashboard menu tile to the matching screen. The tile's CodeLabel code
 * is matched as an exact string, so a code with no case, or one with different spelling or letter
 * case, makes the tap do nothing. Each branch builds a new activity object and hands it to one of
 * two static helpers on CustomerDashboardActivity.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;

import app.model.CodeLabel;

public class DashboardMenuClickListener implements View.OnClickListener {
    public final CustomerDashboardActivity.MenuAdapter owner;
    public final CodeLabel item;

    public DashboardMenuClickListener(CustomerDashboardActivity.MenuAdapter owner, CodeLabel item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A switch on a String compares with equals, so a null code throws NullPointerException
        // here.
        switch (item.code) {
            case "Tracking":
                // The instance is only passed to the helper; this listener never starts it itself.
                TrackingActivity trackingActivity = new TrackingActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, trackingActivity);
                break;
            case "Tracking History":
                TrackingHistoryOnMapActivity trackingHistoryActivity = new TrackingHistoryOnMapActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, trackingHistoryActivity);
                break;
            case "Party Statement":
                PartyStatementActivity partyStatementActivity = new PartyStatementActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, partyStatementActivity);
                break;
            case "Issues":
                AddIssuesActivity issuesActivity = new AddIssuesActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, issuesActivity);
                break;
            case "Service Booking":
                AddServiceBookingActivity serviceBookingActivity = new AddServiceBookingActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, serviceBookingActivity);
                break;
            // Showroom, Free Booking and Products go through openWithUserDetails, and every other
            // case uses openWithUserModel.
            case "Showroom":
                ShowRoomActivity showRoomActivity = new ShowRoomActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, showRoomActivity);
                break;
            case "Free Booking":
                AddOnlineBookingActivity onlineBookingActivity = new AddOnlineBookingActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, onlineBookingActivity);
                break;
            case "Products":
                ProductsActivity products = new ProductsActivity();
                CustomerDashboardActivity.openWithUserDetails(owner.activity, products);
                break;
            case "NiloyHero Assistant":
                LiveChatNewActivity chat = new LiveChatNewActivity();
                CustomerDashboardActivity.openWithUserModel(owner.activity, chat);
                break;
        }
    }

}
