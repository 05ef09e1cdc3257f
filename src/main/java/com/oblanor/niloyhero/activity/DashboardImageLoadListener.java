package com.oblanor.niloyhero.activity;

/**
 * Closes the activity's progress dialog whether an image load fails or succeeds.
 */
public class DashboardImageLoadListener implements h2.f_2{
    public final CustomerDashboardActivity.MenuAdapter owner;

    public DashboardImageLoadListener(CustomerDashboardActivity.MenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(s1.q_2 e, Object model, i2.g target, boolean isFirstResource) {
        owner.activity.progressDialog.dismiss();
        // Both callbacks return false; keep them in step when changing either one.
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, i2.g target, q1.a_2 dataSource, boolean isFirstResource) {
        owner.activity.progressDialog.dismiss();
        return false;
    }

}
