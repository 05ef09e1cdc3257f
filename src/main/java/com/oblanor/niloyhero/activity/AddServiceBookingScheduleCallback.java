package com.oblanor.niloyhero.activity;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import java.util.List;

import app.model.BayScheduleSlot;

/**
 * Fills the bay schedule list for a booking; onResponse receives the response and onFailure receives a Throwable.
 */
public class AddServiceBookingScheduleCallback implements Callback<List<BayScheduleSlot>>{

    public final AddServiceBookingActivity activity;

    public AddServiceBookingScheduleCallback(AddServiceBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<BayScheduleSlot>> call, Throwable t) {
        // On failure the title is hidden, the earlier rows are cleared and the dialog closed.
        activity.progressDialog.dismiss();
        activity.titleScheduleText.setVisibility(View.GONE);
        clearSlots();
        Log.i("AddServiceBookingAct","onFailure: Server Error");
    }

    @Override
    public void onResponse(Call<List<BayScheduleSlot>> call, Response<List<BayScheduleSlot>> response) {
        if(response.isSuccessful())
        {
            try
            {
                // A null body throws here and is handled by the catch below.
                if(response.body().size() > 0)
                {
                    // A non-empty result replaces the rows; an empty one clears them.
                    activity.bayScheduleList.clear();
                    activity.bayScheduleList.addAll(response.body());

                    // Set on every new list so an index or slot from the previous list is not
                    // carried over.
                    activity.selectedPosition = 54875125;
                    activity.selectedSlot = null;
                    activity.bayScheduleAdapter.notifyDataSetChanged();

                    activity.titleScheduleText.setVisibility(View.VISIBLE);
                }
                else
                {
                    activity.titleScheduleText.setVisibility(View.GONE);
                    clearSlots();
                    Toast.makeText(activity,"No Schedule Found.", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception ex)
            {
                activity.progressDialog.dismiss();
                activity.titleScheduleText.setVisibility(View.GONE);
                clearSlots();
                Log.e("AddServiceBookingAct", "onResponse: Exception: " + ex.getMessage());
            }

        }
        else
        {
            activity.titleScheduleText.setVisibility(View.GONE);
            clearSlots();
            Toast.makeText(activity,"Bay schedule error.", Toast.LENGTH_LONG).show();
        }

        // Reached after every branch, including the catch, so the dialog closes whatever the
        // outcome.
        activity.progressDialog.dismiss();
    }

    /** No slot of an earlier date or centre stays shown or chosen. */
    private void clearSlots() {
        activity.bayScheduleList.clear();
        activity.selectedPosition = 54875125;
        activity.selectedSlot = null;
        activity.bayScheduleAdapter.notifyDataSetChanged();
    }
}
