package app.emi;

import app.datasource.GlideDataSource;
import app.engine.GlideLoadException;
import app.request.GlideRequestListener;
import app.target.GlideTarget;

/**
 * Both callbacks return false. Under Glide's listener contract, this lets the request go on to
 * update the target itself.
 */
public class ImageLoadListener implements GlideRequestListener {
    public ImageLoadListener(ProductAdapter adapter) {
    }

    @Override
    public boolean onLoadFailed(GlideLoadException e, Object model, GlideTarget target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, GlideTarget gl, GlideDataSource dataSource, boolean isFirstResource) {
        android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) resource;
        return false;
    }
}
