/*
 * Logs the tapped service booking's name at info level. The tap has no visible effect, and the
 * adapter passed in is not kept.
 */
package com.oblanor.niloyhero.activity;

import android.util.Log;
import android.view.View;

import app.model.ServiceSchedule;

public class ServiceBookingLogClickListener implements View.OnClickListener{
    public final ServiceSchedule booking;

    public ServiceBookingLogClickListener(ServiceBookingListActivity.BookingAdapter owner, ServiceSchedule booking) {
        this.booking = booking;
    }

    @Override
    public void onClick(View view) {
        Log.i("ServiceBookingActivity","onClick: "+booking.getName());
    }
}
