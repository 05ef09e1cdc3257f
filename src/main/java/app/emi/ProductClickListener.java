/*
 * Opens ProductDetailsActivity for one product. The product and the adapter's user id, name and
 * mobile are passed as extras in a Bundle, and the adapter's context starts the screen.
 */
package app.emi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.ProductModel;

import com.oblanor.niloyhero.activity.ProductDetailsActivity;

public class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductModel product;
    public ProductClickListener(ProductAdapter adapter, ProductModel product) {
        this.adapter = adapter;
        this.product = product;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The details screen can only find these values under these exact keys; putSerializable
        // requires ProductModel to be Serializable.
        bundle.putSerializable("ProductModel", product);
        bundle.putString("ID", adapter.userId);
        bundle.putString("Name", adapter.userName);
        bundle.putString("Mobile", adapter.userMobile);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
