/*
 * Records the bay schedule slot a user taps. Each row's listener holds that row's slot and index
 * and, on click, stores both on the adapter's activity.
 */
package com.oblanor.niloyhero.activity;

import android.view.View;

import app.model.BayScheduleSlot;

public class BayScheduleSlotClickListener implements View.OnClickListener{

    public final AddServiceBookingActivity.BayScheduleAdapter adapter;
    public final BayScheduleSlot slot;
    public final int position;

    public BayScheduleSlotClickListener(AddServiceBookingActivity.BayScheduleAdapter adapter, BayScheduleSlot slot, int position) {
        this.adapter = adapter;
        this.slot = slot;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.selectedSlot = this.slot;
        adapter.activity.selectedPosition = this.position;

        // Rebinds every row so that each one can reflect the newly stored position.
        adapter.notifyDataSetChanged();
    }
}
