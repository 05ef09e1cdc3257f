package app.listeners;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductImageLoadListener implements h2.f_2 {

    public ProductImageLoadListener(ProductDetailsActivity activity){

    }
    @Override
    public boolean a(s1.q_2 e, Object model, i2.g target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean b(Object resource, Object model, i2.g target, q1.a_2 dataSource, boolean isFirstResource) {
        return false;
    }
}
