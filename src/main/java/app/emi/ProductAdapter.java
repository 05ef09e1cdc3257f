package app.emi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ProductModel;

import com.bumptech.glide.Glide;
import com.oblanor.niloyhero.R;

import java.util.List;
import android.view.LayoutInflater;

/**
 * Shows products as cards, each with name and code, an image loaded with Glide, and a tap that
 * opens the details screen.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
    // creating a variable for our array list and context.
    public Context context;
    public List<ProductModel> products;
    /**
     * These empty defaults are always overwritten by the constructor, even with null.
     */
    public String userId = "", userName = "", userMobile = "";

    // creating constructor for our adapter class.
    public ProductAdapter(Context context, List<ProductModel> dataArrayList, String userId, String userName, String userMobile) {
        this.context = context;
        this.products = dataArrayList;
        this.userId = userId;
        this.userName = userName;
        this.userMobile = userMobile;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // passing our layout file for displaying our card item
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        // below line is use to set data to our text view and our image view.
        ProductModel model = products.get(position);
        // Name and code are joined with a hyphen. For example, "Helmet" and "H12" give
        // "Helmet-H12".
        holder.productName.setText(model.getName() + "-" + model.getCode());
        // Glide.with(context) ties the load to that context's lifecycle. Loading into a recycled
        // ImageView cancels its earlier request, so a rebound card does not show a stale image.
        Glide.with(context).load(model.getImageUrl()).listener(new ImageLoadListener(this)).into(holder.productImage);
        // A fresh listener on every bind captures this position's model, so a recycled card opens
        // the product it currently shows.
        holder.productCard.setOnClickListener(new ProductClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        // returning the size of our array list.
        return products.size();
    }

    // View holder class for initializing of
    // your views such as TextView and Imageview.
    public class ProductHolder extends RecyclerView.ViewHolder {
        public TextView productName;
        public ImageView productImage;
        public CardView productCard;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.txtProductName);
            productImage = itemView.findViewById(R.id.imgProductIcon);
            productCard = itemView.findViewById(R.id.cvProductTham);
        }
    }
}
