/*
 * Shows one bike's product page with a specification tab and a gallery tab. onCreate reads the
 * product id, name and mobile extras, highlights the specification tab and sets up the gallery
 * grid. Only when a network is connected does it request product details, whose callback is given
 * this activity. setupExpandableList is the static step that fills the specification list from a
 * group-to-items map. The gallery is filled locally by loadGallery, run on pull-to-refresh and
 * once through a task posted to the refresh layout, and the booking button passes the three extras
 * on to AddOnlineBookingActivity.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblanor.niloyhero.R;


import app.api.ApiClient;
import app.api.ApiService;
import app.emi.ExpandableGroupAdapter;
import app.listeners.XtremBikeChildClickListener;
import app.listeners.XtremBikeGroupCollapseListener;
import app.listeners.XtremBikeGroupExpandListener;
import app.listeners.XtremBikeRefreshTask;
import app.listeners.XtremBikeSpecCallback;
import app.model.GalleryItem;
import app.model.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Product details screen with specification and gallery tabs. onRefresh runs on pull-to-refresh because
 * this activity is registered with setOnRefreshListener.
 */
public class XtremBikeActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Empty by default, but getParameterData replaces them with the extras as given, which is null
     * for a missing key; they are forwarded unchanged when booking.
     */
    public String productId = "";
    public String productName = "";
    public String productMobile = "";

    public LinearLayout specButton;
    public LinearLayout galleryButton;

    public LinearLayout specLayout;
    public LinearLayout galleryLayout;
    /**
     * Index 0 is the specification button and 1 the gallery button, matching the indexes onClick
     * passes to selectTab.
     */
    public ArrayList<LinearLayout> tabs = new ArrayList<>();

    // Expandable ListView
    public ExpandableListView expandableList;
    /**
     * Set by setupExpandableList, which builds groupNames from its key set.
     */
    public HashMap<String, List<String>> childMap;
    public List<String> groupNames;
    public List<String> performanceList = new ArrayList<>();

    public List<String> brakesList = new ArrayList<>();

    public List<String> dimensionsList = new ArrayList<>();
    public List<String> transmissionList = new ArrayList<>();
    public List<String> wheelsList = new ArrayList<>();
    public List<String> suspensionList = new ArrayList<>();
    public List<String> warrantyList = new ArrayList<>();
    public List<String> othersList = new ArrayList<>();

    // Image
    public ImageView bikeImage;

    // RecyclerView
    public RecyclerView galleryView;
    public GalleryAdapter galleryAdapter;
    public List<GalleryItem> galleryItems;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xtrem_bike);

        setupToolbar();
        getParameterData();
        initWidget();
        setParamsValue();
        getImageGallery();

        // Only the product details depend on connectivity; the gallery set up above loads either
        // way.
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            getBikeDetails();
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    "Please check internet connection.",
                    Toast.LENGTH_LONG
            ).show();
        }

    }


    private void setupToolbar() {

        Log.i("XtremBikeActivity", "setupToolbar: ");

        ActionBar toolBar = getSupportActionBar();

        String titleText = getResources().getString(R.string.menu_product_details);
        toolBar.setTitle(titleText);
        toolBar.setDisplayHomeAsUpEnabled(true);

    }

    private void getParameterData() {
        Log.i("XtremBikeActivity", "getParameterData: ");
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so this screen must be launched
        // with a bundle for these reads to work.
        ProductModel productModel = (ProductModel) bundle.getSerializable("ProductModel");
        productId = bundle.getString("ID");
        productName = bundle.getString("Name");
        productMobile = bundle.getString("Mobile");
    }

    private void initWidget() {
        Log.i("XtremBikeActivity", "initWidget: ");

        // Init Views
        bikeImage = findViewById(R.id.imgBikeImage);

        TextView productTitle = findViewById(R.id.txtProductName);
        TextView productOverview = findViewById(R.id.txtProductOverview);


        specButton = findViewById(R.id.btnSpacification);
        galleryButton = findViewById(R.id.btnGallery);

        specLayout = findViewById(R.id.layoutSpacification);
        galleryLayout = findViewById(R.id.layoutGallery);

        // The specification panel starts visible to match tab 0, which is selected below.
        specLayout.setVisibility(View.VISIBLE);
        galleryLayout.setVisibility(View.GONE);


        //setOnClick
        specButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        findViewById(R.id.btnOnlineBooking).setOnClickListener(this);

        // Set Tab to List
        tabs.add(specButton);
        tabs.add(galleryButton);

        //setTabIndex
        selectTab(0);

    }

    /**
     * Tints the tab at tabIndex with the active color and every other tab with the light color.
     * Nothing changes while fewer than two tabs are registered, so a call made before initWidget
     * fills tabs does nothing.
     */
    public final void selectTab(int tabIndex) {
        if (tabs.size() > 1) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i == tabIndex)
                    tabs.get(i).setBackgroundTintList
                            (ColorStateList.valueOf(
                                    getResources().getColor(R.color.color_issue_tab_active)
                            ));
                else
                    tabs.get(i).setBackgroundTintList
                            (ColorStateList.valueOf(
                                    getResources().getColor(R.color.verylightwhite)
                            ));
            }
        }
    }



    private void setParamsValue() {
        Log.i("XtremBikeActivity", "setParamsValue: ");

        bikeImage.setImageResource(R.drawable.xtrem);
    }

    private void getImageGallery() {
        galleryView = (RecyclerView) findViewById(R.id.rvProductsGallery);
        galleryItems = new ArrayList<>();

        /**
         * Add Refresh Control
         */
        swipeRefresh = (SwipeRefreshLayout) findViewById(
                R.id.swipeRefreshProductsGallery
        );

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));

        swipeRefresh.setOnRefreshListener(this);

        // The adapter holds galleryItems itself, so loadGallery refreshes the grid by changing
        // that list and calling notifyDataSetChanged.
        galleryAdapter = new GalleryAdapter(getApplicationContext(), galleryItems);

        // Two columns, matching the column count of 2 fixed inside GridSpacingDecoration.
        GridLayoutManager mediaLayoutManager =
                new GridLayoutManager(getApplicationContext(), 2);

        galleryView.setLayoutManager(mediaLayoutManager);

        // The spacing is 5 dp converted to pixels, for example 10 px at density 2.0.
        galleryView.addItemDecoration(
                new GridSpacingDecoration(
                        2,
                        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())),
                        true
                )
        );

        galleryView.setItemAnimator(new DefaultItemAnimator());

        galleryView.setAdapter(galleryAdapter);

        // Runs XtremBikeRefreshTask later on the UI thread rather than inside onCreate.
        swipeRefresh.post(new XtremBikeRefreshTask(this));

    }

    @Override
    public void onRefresh() {

        // loadGallery runs synchronously and switches the spinner off again at its end, so the
        // spinner shows only briefly.
        swipeRefresh.setRefreshing(true);
        loadGallery();
    }


    /**
     * Replaces the list with ten entries that have empty strings and the same drawable, then
     * notifies the adapter and stops the refresh spinner; clearing first keeps repeated refreshes
     * at ten items.
     */
    public final void loadGallery() {
        Log.i("XtremBikeActivity", "getImageGallery: ");

        galleryItems.clear();
        for (int i = 0; i<10;i++) {
            galleryItems.add(new GalleryItem("", "", R.drawable.xtrem));
        }


        galleryAdapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
    }

    public class GalleryAdapter extends RecyclerView.Adapter {

        public List<GalleryItem> items;

        public class GalleryViewHolder extends RecyclerView.ViewHolder {

            public ImageView productImage;

            public GalleryViewHolder(View view) {

                super(view);

                productImage = (ImageView) view.findViewById(R.id.imgProductIcon);
                CardView cvImageBikeImage = (CardView) view.findViewById(
                        R.id.cvProductTham
                );

            }

        }

        public GalleryAdapter(Context context, List<GalleryItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_details_gallery, parent, false);

            return new GalleryViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;

            GalleryItem item = items.get(position);


            // Odd positions show the item's own image and even positions a fixed drawable:
            // position 3 gives 1 and uses item.imageRes, while position 4 gives 0 and shows
            // xtrem1.
            int res = (position % 2);

             if (res == 1)
                 galleryViewHolder.productImage.setImageResource(item.imageRes);
             else
                 galleryViewHolder.productImage.setImageResource(R.drawable.xtrem1);

        }

        @Override
        public int getItemCount() {

            return items.size();

        }

    }

    /**
     * Spaces a two-column grid; only the spacing argument is stored, and getItemOffsets fixes the
     * column count at 2.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public GridSpacingDecoration(
            int spanCount, int spacing, boolean includeEdge
        ) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(
                Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state
        ) {

            int column = parent.getChildAdapterPosition(view) % 2; // item column

            // Worked example with spacing 10: column 0 gets left 10 and right 5, and column 1 gets
            // left 5 and right 10, so the outer edges get 10 and the gap between columns is 5 + 5
            // = 10.
            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;

            // Only adapter positions 0 and 1, the first row, get top spacing, while every item
            // gets bottom spacing, so rows are separated by one spacing.
            if (parent.getChildAdapterPosition(view) < 2) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        }

    }

    /**
     * Requests product details for the fixed id 200, not productId; XtremBikeSpecCallback receives
     * this activity.
     */
    private void getBikeDetails() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        apiService.getProductDetails(
                200
        ).enqueue(new XtremBikeSpecCallback(this));
    }

    /**
     * Stores the map and its group list on the activity, so the listeners, which each receive the
     * activity, can read them. Groups follow HashMap key-set order, which is not the order the
     * entries were added.
     */
    public static void setupExpandableList(XtremBikeActivity context, HashMap<String, List<String>> map) {

        context.expandableList =
                (ExpandableListView) context.findViewById(R.id.expandableListView);
        context.childMap = map;
        context.groupNames = new ArrayList<String>(context.childMap.keySet());

        // Create adapter
        ExpandableGroupAdapter adapter =
                new ExpandableGroupAdapter(context, context.groupNames, context.childMap);

        // Assign adapter to ExpandableListView
        context.expandableList.setAdapter(adapter);

        // Group Expand Listener
        context.expandableList.setOnGroupExpandListener(
                new XtremBikeGroupExpandListener(context)
        );

        // Group Collapse Listener
        context.expandableList.setOnGroupCollapseListener(
                new XtremBikeGroupCollapseListener(context)
        );

        // Child Onclick Listener
        context.expandableList.setOnChildClickListener(
                new XtremBikeChildClickListener(context)
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        Bundle bundle;

        switch (v.getId()) {

            // The overview case hides both panels while highlighting tab 0.
            case R.id.btnOverview:
                selectTab(0);
                specLayout.setVisibility(View.GONE);
                galleryLayout.setVisibility(View.GONE);
                break;
            case R.id.btnSpacification:
                selectTab(0);
                specLayout.setVisibility(View.VISIBLE);
                galleryLayout.setVisibility(View.GONE);
                break;
            case R.id.btnGallery:
                selectTab(1);
                specLayout.setVisibility(View.GONE);
                galleryLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnOnlineBooking:
                intent = new Intent(
                        getApplicationContext(),
                        AddOnlineBookingActivity.class

                );

                bundle = new Bundle();

                // The extras are forwarded under the same keys getParameterData read them from.
                bundle.putString("ID", productId);
                bundle.putString("Name", productName);
                bundle.putString("Mobile", productMobile);

                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
