/*
 * Glide RequestListener whose two callbacks both return false, so Glide still performs its own
 * failure and success handling. The listener adds no behavior.
 */
package app.listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductImageLoadListener implements RequestListener {

    /**
     * The activity argument is accepted but not stored.
     */
    public ProductImageLoadListener(ProductDetailsActivity activity){

    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
