/*
 * Toggles an interest area on each tap. The Slide's selected flag flips, and the row's container
 * is tinted with the active or inactive colour to match. The listener holds the row's view holder,
 * so the tint goes straight onto that view instead of through a list redraw.
 */
package com.oblanor.niloyhero.activity;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;

import com.oblanor.niloyhero.R;

import app.model.Slide;
import androidx.core.view.ViewCompat;

public class InterestAreaToggleListener implements View.OnClickListener{
    public final InterestedAreaActivity.AreaAdapter owner;
    public final Slide interestArea;
    public final InterestedAreaActivity.AreaAdapter.AreaViewHolder holder;

    public InterestAreaToggleListener(InterestedAreaActivity.AreaAdapter owner, Slide interestArea, InterestedAreaActivity.AreaAdapter.AreaViewHolder holder) {
        this.owner = owner;
        this.interestArea = interestArea;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The flag and the tint change in the same branch, so the model and the colour stay in
        // step on every click.
        if (interestArea.isSelected()) {
            interestArea.setSelected(false);
            // Only API level 21 exactly uses the direct setter; every other level goes through
            // ViewCompat.setBackgroundTintList.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                holder.container.setBackgroundTintList(owner.activity.getResources().getColorStateList(R.color.color_interest_area_inactive));
            } else {
                // ColorStateList.valueOf wraps the single resolved colour, whereas the API 21
                // branch loads the resource as a full state list.
                ViewCompat.setBackgroundTintList(holder.container, ColorStateList.valueOf(owner.activity.getResources().getColor(R.color.color_interest_area_inactive)));
            }
        } else {
            interestArea.setSelected(true);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                holder.container.setBackgroundTintList(owner.activity.getResources().getColorStateList(R.color.color_interest_area_active));
            } else {
                ViewCompat.setBackgroundTintList(holder.container, ColorStateList.valueOf(owner.activity.getResources().getColor(R.color.color_interest_area_active)));
            }
        }
    }
}
