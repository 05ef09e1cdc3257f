/*
 * Handles the delete tap on a bike row. The click only shows a long toast naming the row's
 * registration number and changes no data.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;
import android.widget.Toast;

import app.model.BikeItem;

public class BikeDeleteClickListener implements View.OnClickListener{

    public final BikeListCustomerCodeActivity.BikeListAdapter owner;
    public final BikeItem bike;

    /**
     * The parameter named bike is the bike item for this row.
     */
    public BikeDeleteClickListener(BikeListCustomerCodeActivity.BikeListAdapter owner, BikeItem bike) {
        this.owner = owner;
        this.bike = bike;
    }

    @Override
    public void onClick(View view) {
        // Uses the adapter's context, so no activity reference is needed for the toast.
        Toast.makeText(owner.context, "Delete-"+bike.getRegistrationNo(), Toast.LENGTH_LONG).show();
    }
}
