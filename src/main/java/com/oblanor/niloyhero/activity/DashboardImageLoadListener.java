/*
 * Glide listener for customer dashboard menu images. Whether a load fails or succeeds, it
 * dismisses the activity's progress dialog, so the dialog never stays open waiting on an image.
 */
package com.oblanor.niloyhero.activity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public class DashboardImageLoadListener implements RequestListener{
    public final CustomerDashboardActivity.MenuAdapter owner;

    public DashboardImageLoadListener(CustomerDashboardActivity.MenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        owner.activity.progressDialog.dismiss();
        // Both callbacks return false, so Glide still updates the target as it normally would.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        owner.activity.progressDialog.dismiss();
        return false;
    }

}
