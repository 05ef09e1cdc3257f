/*
 * Click listener for the bike list whose onClick does nothing and which keeps no adapter
 * reference.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;

public class BikeListEmptyClickListener implements View.OnClickListener{
    public BikeListEmptyClickListener(BikeListCustomerCodeActivity.BikeListAdapter owner) {
    }

    @Override
    public void onClick(View v) {

    }
}
