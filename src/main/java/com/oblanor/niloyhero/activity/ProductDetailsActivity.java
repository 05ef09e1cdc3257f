/*
 * Shows one product: reads the product and the caller's ID, Name and Mobile from the launching
 * intent, draws the product's name and image, and switches between a specification panel and a
 * two-column gallery grid through two tinted tab buttons. The specification rows reach the screen
 * through populateExpandableList, which takes the activity and a map of group names to rows;
 * onCreate sends the product-details request with a ProductDetailsCallback only when a network is
 * connected. The gallery is refilled locally by loadGalleryImages through onRefresh, and a
 * ProductGalleryRefreshTask is posted at the end of onCreate. The booking button opens
 * AddOnlineBookingActivity with the same three extras.
 */
package com.oblanor.niloyhero.activity;

import com.bumptech.glide.Glide;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblanor.niloyhero.R;


import app.emi.ExpandableGroupAdapter;
import app.listeners.ProductGalleryRefreshTask;
import app.listeners.GroupCollapseLogListener;
import app.listeners.ProductChildClickListener;
import app.listeners.ProductDetailsCallback;
import app.listeners.ProductGroupExpandListener;
import app.listeners.ProductImageLoadListener;

import app.model.GalleryItem;
import app.model.ProductModel;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public String productId = "", productName = "", productMobile = "";
    public ProductModel productModel;

    public ImageView imageBike;
    public TextView productNameText;

    public LinearLayout specButton, galleryButton;
    public Button bookingButton;
    /**
     * Tab index is the position in this list: 0 is the specification button and 1 the gallery
     * button, as added in onCreate, and selectTab tints by that index.
     */
    public ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    public LinearLayout layoutSpecification, layoutGallery;

    public ExpandableListView expandableListView;
    /**
     * Assigned by populateExpandableList; groupNames is built from this map's keys and both are
     * handed to the same adapter.
     */
    public HashMap<String, List<String>> childMap;
    public List<String> groupNames;

    public List<String> brakesList = new ArrayList<>();
    public List<String> dimensionsList = new ArrayList<>();
    public List<String> electricalsList = new ArrayList<>();
    public List<String> engineList = new ArrayList<>();
    public List<String> transmissionList = new ArrayList<>();
    public List<String> wheelsList = new ArrayList<>();
    public List<String> suspensionList = new ArrayList<>();
    public List<String> otherSpecList = new ArrayList<>();

    public RecyclerView rvGallery;
    public List<GalleryItem> galleryItems;
    public GalleryAdapter galleryAdapter;
    public SwipeRefreshLayout swipeRefreshGallery;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_product_details);

        Log.i("ProductDetailsActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_product_details);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i("ProductDetailsActivity", "getParameterData: ");
        Bundle extras = getIntent().getExtras();
        // The product arrives as a Serializable object, while the three strings are kept only to
        // be forwarded unchanged when booking is opened.
        productModel = (ProductModel) extras.getSerializable("ProductModel");
        productId = extras.getString("ID");
        productName = extras.getString("Name");
        productMobile = extras.getString("Mobile");

        Log.i("ProductDetailsActivity", "initWidget: ");
        imageBike = findViewById(R.id.imgBikeImage);
        productNameText = findViewById(R.id.txtProductName);
        TextView overviewText = findViewById(R.id.txtProductOverview);

        specButton = findViewById(R.id.btnSpacification);
        galleryButton = findViewById(R.id.btnGallery);
        bookingButton = findViewById(R.id.btnOnlineBooking);
        layoutSpecification = findViewById(R.id.layoutSpacification);

        layoutGallery = findViewById(R.id.layoutGallery);
        // This starting visibility matches selectTab(0) below, so the specification tab is both
        // tinted and shown on entry.
        layoutSpecification.setVisibility(View.VISIBLE);
        layoutGallery.setVisibility(View.GONE);

        specButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        bookingButton.setOnClickListener(this);
        tabLayouts.add(specButton);
        tabLayouts.add(galleryButton);
        selectTab(0);

        Log.i("ProductDetailsActivity", "setParamsValue: ");
        if (productModel != null) {
            productNameText.setText(productModel.getName() + " " + productModel.getModel());
            Glide.with(this).load(productModel.getImageUrl())
                    .listener(new ProductImageLoadListener(this))
                    .into(imageBike);
        }

        rvGallery = findViewById(R.id.rvProductsGallery);
        galleryItems = new ArrayList<>();
        swipeRefreshGallery = findViewById(R.id.swipeRefreshProductsGallery);
        swipeRefreshGallery.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefreshGallery.setOnRefreshListener(this);
        // The adapter keeps the galleryItems list object itself, so loadGalleryImages only has to
        // change that list and call notifyDataSetChanged.
        galleryAdapter = new GalleryAdapter(getApplicationContext(), galleryItems);
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
        rvGallery.setLayoutManager(layoutManager);
        // The 5 dp gap is turned into pixels for the screen density and rounded to an int, since
        // item offsets are whole pixels.
        rvGallery.addItemDecoration(new ProductDetailsSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())), true));
        rvGallery.setItemAnimator(new DefaultItemAnimator());
        rvGallery.setAdapter(galleryAdapter);
        // Posting puts the task on the refresh view's message queue, so it runs after onCreate has
        // returned and the view is attached.
        swipeRefreshGallery.post(new ProductGalleryRefreshTask(this));

        // Connectivity is checked only here, once; when offline a toast is shown and no
        // specification request is made, so the list stays empty until the activity is created
        // again.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            int productID = productModel.getProductId();
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getProductDetails(productID).enqueue(new ProductDetailsCallback(this));
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebinds the expandable list from scratch: the map becomes childMap, its keys become the
     * group list, and a new adapter plus expand, collapse and child-click listeners are attached.
     */
    public static void populateExpandableList(ProductDetailsActivity activity, HashMap data) {
        activity.expandableListView = (ExpandableListView) activity.findViewById(R.id.expandableListView);
        activity.childMap = data;
        // Group order follows the HashMap's iteration order, not the order in which groups were
        // put into the map.
        activity.groupNames = new ArrayList<>(activity.childMap.keySet());

        ExpandableGroupAdapter adapter = new ExpandableGroupAdapter(activity, activity.groupNames, activity.childMap);
        activity.expandableListView.setAdapter(adapter);
        activity.expandableListView.setOnGroupExpandListener(new ProductGroupExpandListener(activity));
        activity.expandableListView.setOnGroupCollapseListener(new GroupCollapseLogListener(activity));
        activity.expandableListView.setOnChildClickListener(new ProductChildClickListener(activity));
    }

    /**
     * Tints every registered tab: the one at tabId gets the active colour and the rest the light
     * colour; a tabId outside the list leaves all tabs light.
     */
    public final void selectTab(int tabId) {
        // With one tab or none there is nothing to switch between, so no tint is applied.
        if (tabLayouts.size() > 1)
            for (int i = 0; i < tabLayouts.size(); i++) {
                tabLayouts.get(i).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                        (i == tabId) ? R.color.color_issue_tab_active : R.color.verylightwhite)));
            }
    }

    @Override
    public void onRefresh() {
        // The indicator is switched on here and switched off at the end of loadGalleryImages,
        // which runs synchronously on the same thread.
        swipeRefreshGallery.setRefreshing(true);
        loadGalleryImages();
    }

    public final void loadGalleryImages() {
        Log.i("ProductDetailsActivity", "getImageGallery: ");
        // Clearing first keeps repeated refreshes from stacking items; after this the list always
        // holds exactly ten entries.
        galleryItems.clear();

        // Each of the ten entries has two empty strings and the hunk drawable; what is drawn is
        // decided in onBindViewHolder.
        for (int i = 0; i < 10; i++) {
            galleryItems.add(new GalleryItem("", "", R.drawable.hunk));
        }
        galleryAdapter.notifyDataSetChanged();
        swipeRefreshGallery.setRefreshing(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOnlineBooking:
                Intent onlineBookingIntent = new Intent(getApplicationContext(), AddOnlineBookingActivity.class);
                Bundle bundle = new Bundle();
                // The ID, Name and Mobile extras received by this activity are passed on unchanged
                // under the same keys.
                bundle.putString("ID", productId);
                bundle.putString("Name", productName);
                bundle.putString("Mobile", productMobile);
                onlineBookingIntent.putExtras(bundle);
                startActivity(onlineBookingIntent);
                break;

            case R.id.btnSpacification:
                selectTab(0);
                layoutSpecification.setVisibility(View.VISIBLE);
                layoutGallery.setVisibility(View.GONE);
                break;
            case R.id.btnOverview:
                selectTab(0);
                layoutSpecification.setVisibility(View.GONE);
                layoutGallery.setVisibility(View.GONE);
                break;
            case R.id.btnGallery:
                selectTab(1);
                layoutSpecification.setVisibility(View.GONE);
                layoutGallery.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen; the event is still passed to the superclass
        // afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Spaces a two-column grid so that both outer edges and the gap between columns all measure
     * spacing pixels; the column is taken from the adapter position alone.
     */
    public class ProductDetailsSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ProductDetailsSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);

            // two-column grid
            int column = position % 2;
            // Example with spacing 13: column 0 gets left 13 and right 13/2 = 6; column 1 gets
            // left 13 - 13/2 = 7 and right 26/2 = 13, so the middle gap is 6 + 7 = 13, the same as
            // each edge.
            rect.left = spacing - column * spacing / 2;
            rect.right = (column + 1) * spacing / 2;

            // Only positions 0 and 1, the first row, get a top gap; every item gets a bottom gap,
            // so rows are spacing apart.
            if (position < 2) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        }
    }

    /**
     * Binds the gallery list to single-image cells in the grid; the image shown in each cell is
     * chosen from the product's name held by the enclosing activity.
     */
    public class GalleryAdapter extends RecyclerView.Adapter {

        public List<GalleryItem> items;

        public GalleryAdapter(Context context, List<GalleryItem> data) {
            this.items = data;
        }

        public class GalleryViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;

            public GalleryViewHolder(View view) {
                super(view);
                iconView = view.findViewById(R.id.imgProductIcon);
                CardView cvProductTham = view.findViewById(R.id.cvProductTham);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_details_gallery, parent, false);
            return new GalleryViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            GalleryItem item = items.get(position);
            // Tests run in this order and the first substring match wins, case-sensitive: a name
            // containing both "HF" and "PASSION" shows hf, and a name matching none of them falls
            // back to hunk.
            if (productModel.getName().contains("HUNK")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.hunk);
            } else if (productModel.getName().contains("HF")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.hf);
            } else if (productModel.getName().contains("GLAMOUR")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.glamour);
            } else if (productModel.getName().contains("PASSION")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.passion);
            } else if (productModel.getName().contains("PLEASURE")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.pleasure);
            } else if (productModel.getName().contains("SPLENDER")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.splender);
            } else if (productModel.getName().contains("MAESTRO")) {
                galleryViewHolder.iconView.setImageResource(R.drawable.maestro);
            } else galleryViewHolder.iconView.setImageResource(R.drawable.hunk);

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
