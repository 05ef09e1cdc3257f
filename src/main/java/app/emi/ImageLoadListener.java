/*
 * Glide request listener created for each product image load. Both callbacks return false, so
 * Glide carries on with its own handling: it sets the loaded image into the target on success and
 * applies its usual error handling on failure.
 */
package app.emi;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener {
    public ImageLoadListener(ProductAdapter adapter) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) resource;
        return false;
    }
}
