/*
 * Lists products in a two-column grid with pull-to-refresh. onCreate reads ID, Name and Mobile
 * from the launching intent and hands them to ProductAdapter together with productList, the list
 * object that loadProducts later refills from ApiService.getProducts. onRefresh checks
 * connectivity first and calls loadProducts only when online, and every path through the request
 * callback ends by stopping the refresh indicator. A "no data" text view is shown when the server
 * returns no products or the response cannot be processed.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblanor.niloyhero.R;


import app.emi.ProductAdapter;
import app.listeners.ProductsRefreshTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.ProductModel;

import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.List;
import android.util.TypedValue;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class ProductsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public String productId = "", productName = "", productMobile = "";

    public static final int START_INDEX = 0;

    public TextView emptyText;

    public RecyclerView productsRecycler;
    public List<ProductModel> productList;
    public ProductAdapter productsAdapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_products);

        Log.i("ProductsActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_products);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i("ProductsActivity", "getParam: ");
        Bundle extras = getIntent().getExtras();
        productId = extras.getString("ID");
        productName = extras.getString("Name");
        productMobile = extras.getString("Mobile");

        Log.i("ProductsActivity", "initWidget: ");
        emptyText = findViewById(R.id.txtNoDataFound);
        emptyText.setVisibility(View.GONE);

        Log.i("ProductsActivity", "buildProductRecycleView: ");
        productsRecycler = findViewById(R.id.rv_products);
        productList = new ArrayList<>();
        refreshLayout = findViewById(R.id.swipe_refresh_product);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        refreshLayout.setOnRefreshListener(this);
        // The adapter shares productList, so loadProducts changes what it shows by editing that
        // list and calling notifyDataSetChanged; the three caller strings are given to the adapter
        // here.
        productsAdapter = new ProductAdapter(this, productList, productId, productName, productMobile);
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
        productsRecycler.setLayoutManager(layoutManager);
        // Cells are spaced by 25 dp converted to whole pixels for the screen density.
        productsRecycler.addItemDecoration(new ProductsSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics())), true));
        productsRecycler.setItemAnimator(new DefaultItemAnimator());
        productsRecycler.setAdapter(productsAdapter);
        // Posting queues ProductsRefreshTask on the refresh view's message queue, so it runs after
        // onCreate has returned.
        refreshLayout.post(new ProductsRefreshTask(this));
    }

    /**
     * True only when there is an active network and it reports connected; with no active network
     * getActiveNetworkInfo gives null and the result is false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onRefresh() {
        // When offline, no request is made: a toast is shown and the indicator that the swipe
        // started is stopped.
        if (isNetworkAvailable()) {
            refreshLayout.setRefreshing(true);
            loadProducts();
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sends an asynchronous request for all products; Retrofit runs the callback later, and it
     * updates the shared list, the empty text and the refresh indicator.
     */
    public final void loadProducts() {

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Call<List<ProductModel>> responseCall = apiService.getProducts();

        responseCall.enqueue(new Callback<List<ProductModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ProductModel>> call, @NonNull Response<List<ProductModel>> response) {

                if (response.isSuccessful()) {
                    try {
                        // The list is cleared before the body is checked, so a successful but
                        // empty or null body leaves the grid empty rather than showing old
                        // products.
                        productList.clear();

                        List<ProductModel> productModels = response.body();
                        // Only a body with at least one product hides the empty text; a null or
                        // empty body shows it together with a toast.
                        if (productModels != null && productModels.size() > 0) {
                            for (ProductModel product : productModels) {
                                productList.add(product);
                            }
                            emptyText.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            Toast.makeText(ProductsActivity.this, "No Products found. Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                        productsAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        emptyText.setText("Server Error. Please try again later");
                        emptyText.setVisibility(View.VISIBLE);
                        Log.e("ProductsActivity", "onResponse: Exception: " + e.getMessage());
                    }
                } else {
                    // A non-success HTTP status only shows a toast; productList and the empty text
                    // stay as they were.
                    Toast.makeText(ProductsActivity.this, "No Products found. Please try again later.", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch above, so the indicator stops even when the try block
                // threw before reaching its own setRefreshing call.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<List<ProductModel>> call, @NonNull Throwable t) {
                // A transport failure logs, says so and stops the indicator. The list and the empty
                // view stay as they were.
                Log.i("ProductsActivity", "onFailure: Server Error");
                Toast.makeText(ProductsActivity.this, "No Products found. Please try again later.", Toast.LENGTH_SHORT).show();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Same two-column spacing as the details gallery: for spacing 66, column 0 gets left 66 and
     * right 33, and column 1 gets left 33 and right 66, so the gap between columns equals each
     * outer edge.
     */
    public class ProductsSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ProductsSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);

            // two-column grid
            int column = position % 2;
            rect.left = spacing - column * spacing / 2;
            rect.right = (column + 1) * spacing / 2;

            // Only the first row, positions 0 and 1, gets a top gap; the bottom gap on every item
            // separates the rows.
            if (position < 2) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        }
    }
}
