/*
 * onCreate sets the action bar, reads the UserProfile extra, creates the shared progress dialog
 * and then builds the list. The first load is posted to the SwipeRefreshLayout as a
 * BikeListNetworkCheckTask. searchBikes fetches over Retrofit and, on the main thread, refills
 * bikeList in place, shows or hides the no-data text and stops the refresh spinner. A RESULT_OK
 * activity result whose extra "1" equals "1" also triggers a reload, and each row's card and
 * delete icon get listener objects built from the adapter.
 */
package com.oblanor.niloyhero.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.oblanor.niloyhero.R;


import app.api.ApiService;
import app.listeners.BikeListAddCustomerClickListener;
import app.listeners.BikeListNetworkCheckTask;
import app.model.BikeItem;
import app.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.api.ApiClient;

/**
 * Lists the bikes under the user's customer code. Pull to refresh calls onRefresh(), which reloads them
 * through searchBikes.
 */
public class BikeListCustomerCodeActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BikeListCustomerCodeAct";


    public UserProfile userModel;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView bikeRecycler;
    public List<BikeItem> bikeList;
    public BikeListAdapter bikeAdapter;
    public ProgressDialog progressDialog;
    public static final int INITIAL_VALUE = 0;

    /**
     * Registered in a field initializer, which runs while the activity is constructed, before it
     * is started, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with extra "1" equal to "1" (in any case) reloads the list;
                    // any other result leaves it unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();

                        if (data != null && data.getStringExtra("1").equalsIgnoreCase("1")) {
                            //make api call to refresh customercode list
                            searchBikes(userModel.getUserName());
                        }
                    }
                }
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_list_customer_code);

        // getParameters must come before buildBikelistRecycleView, because searchBikes, reachable
        // once the list is built, uses userModel and progressDialog.
        setupToolbar();
        getParameters();
        initWidget();
        buildBikelistRecycleView();
    }

    private void setupToolbar() {
        Log.i(TAG, "setupToolbar: ");
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_bike_list));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getParameters() {
        Log.i(TAG, "getParameters: ");
        // getExtras() returns null when the intent has no extras, and that throws here; the
        // UserModel extra must be a serialized UserProfile.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
    }

    private void initWidget() {
        Log.i(TAG, "initWidget: ");
        noDataText = (TextView) findViewById(R.id.txtNoDataFound);
        // Hidden until a search returns no bikes or fails.
        noDataText.setVisibility(View.GONE);


        MaterialButton addCustomerBtn = (MaterialButton) findViewById(R.id.btnAddCustomer);
        addCustomerBtn.setOnClickListener(new BikeListAddCustomerClickListener(this));

    }

    private void buildBikelistRecycleView() {
        Log.i(TAG, "buildBikelistRecycleView: ");
        bikeRecycler = (RecyclerView) findViewById(R.id.rv_bikeList);
        // The adapter keeps this same list object, so searchBikes clears and refills it rather
        // than replacing it.
        bikeList = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swipe_refresh_bikeList);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefresh.setOnRefreshListener(this);

        bikeAdapter = new BikeListAdapter(this, bikeList);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        bikeRecycler.setLayoutManager(mLayoutManager);
        // Converts 5dp to whole pixels for the current density; for example, density 2.0 gives 10
        // px.
        bikeRecycler.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())), true));
        bikeRecycler.setItemAnimator(new DefaultItemAnimator());
        bikeRecycler.setAdapter(bikeAdapter);


        // post queues the task on the view's message queue, so it runs after onCreate has returned
        // and the layout is attached.
        swipeRefresh.post(new BikeListNetworkCheckTask(this));
    }


    @Override
    public void onRefresh() {
        searchBikes(userModel.getUserName());
    }

    /**
     * Adds spacing around each row of the single-column list.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        // only the spacing is kept: the list is a single column with edge spacing
        public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % 1;

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity; with no break, control still reaches super, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }






    /**
     * Binds each BikeItem's fields to a card row; it holds the activity's bikeList by reference,
     * so the displayed rows change only when that list is changed and the adapter is notified.
     */
    public class BikeListAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<BikeItem> bikes;

        public BikeListAdapter(Context mcontext, List<BikeItem> bikes) {
            context = mcontext;
            this.bikes = bikes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bikelist_customercode_row, parent, false);
            return new BikeListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BikeListViewHolder holder = (BikeListViewHolder) viewHolder;
            final BikeItem item = bikes.get(position);
            holder.customerCodeText.setText(item.getCustCode());
            holder.modelNameText.setText(item.getModelName());
            holder.variantNameText.setText(item.getVariantName());
            holder.engineNoText.setText(item.getEngineNo());
            holder.mobileNoText.setText(item.getMobileNo());
            holder.showroomText.setText(item.getShowroom());
            holder.frameNoText.setText(item.getFrameNo());

            // New listeners are made on each bind; the delete listener is given the row's BikeItem
            // rather than its position, so it still gets that bike after the list shifts.
            holder.bikeCard.setOnClickListener(new BikeListEmptyClickListener(this));
            holder.deleteButton.setOnClickListener(new BikeDeleteClickListener(this,item));

        }

        @Override
        public int getItemCount() {
            return bikes.size();
        }

        public class BikeListViewHolder extends RecyclerView.ViewHolder {
            public TextView modelNameText, variantNameText,
                    engineNoText, mobileNoText, customerCodeText,
                    frameNoText, showroomText;
            public CardView bikeCard;
            public ImageView deleteButton;

            public BikeListViewHolder(View view) {
                super(view);
                deleteButton = (ImageView) view.findViewById(R.id.btnDelete);
                ImageView ivLeftIcon = (ImageView) view.findViewById(R.id.ivLeftIcon);
                modelNameText = (TextView) view.findViewById(R.id.txtModelName);
                engineNoText = (TextView) view.findViewById(R.id.txtEngineNo);
                variantNameText = (TextView) view.findViewById(R.id.txtVariantName);
                mobileNoText = (TextView) view.findViewById(R.id.txtMobileNo);
                customerCodeText = (TextView) view.findViewById(R.id.txtCustCode);
                showroomText = (TextView) view.findViewById(R.id.txtShowroom);
                frameNoText = (TextView) view.findViewById(R.id.txtFrameNo);
                RelativeLayout bikeRow = (RelativeLayout) view.findViewById(R.id.linBikeInfoRow);
                bikeCard = (CardView) view.findViewById(R.id.cvBikeInfoRow);

            }
        }
    }

    /**
     * Shows the progress dialog, requests bikes for customerCode and updates the list on the main
     * thread. A successful reply with items fills bikeList and hides the no-data text. A
     * successful empty reply empties it and shows the no-data text. A null body throws inside the
     * try and lands in the catch. HTTP errors and failures keep the previous rows but show the
     * no-data text. Every path stops the refresh spinner and dismisses the dialog.
     */
    public final void searchBikes(String customerCode) {
        Log.i(TAG, "getAllBikeListCustomerCode: ");

        // The message is reset here because the dialog is shared and starts empty.
        progressDialog.setMessage("Searching Customer");
        progressDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<BikeItem>> call = apiService.getBikeList(customerCode);
        call.enqueue(new Callback<List<BikeItem>>(){

            @Override
            public void onResponse(Call<List<BikeItem>> call, Response<List<BikeItem>> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.i(TAG, "onResponse: "+response.body());
                        List<BikeItem> responseBodyList = response.body();

                        // Cleared before the size check, so an empty reply also removes the old
                        // rows.
                        bikeList.clear();

                        if(responseBodyList.size()>0){
                            bikeList.addAll(responseBodyList);
                            noDataText.setVisibility(View.GONE);
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                        // A full refresh is needed because bikeList was changed in place behind
                        // the adapter.
                        bikeAdapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        noDataText.setVisibility(View.VISIBLE);
                        Toast.makeText(BikeListCustomerCodeActivity.this, "Server Error. Failed.", Toast.LENGTH_LONG).show();
                        Log.e(TAG, "onResponse: Exception: " + e.getMessage());
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                    Toast.makeText(BikeListCustomerCodeActivity.this, "Failed.", Toast.LENGTH_LONG).show();
                    swipeRefresh.setRefreshing(false);
                }
                // Reached after every branch, so the dialog closes on each response; the catch
                // branch also dismisses it earlier.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<List<BikeItem>> call, Throwable t) {
                // Network errors or failures to process the reply arrive here; no toast is shown,
                // only the no-data text, and bikeList keeps its previous contents.
                progressDialog.dismiss();
                noDataText.setVisibility(View.VISIBLE);
                Log.i(TAG, "Server Error. Customer Not found.");
                swipeRefresh.setRefreshing(false);
            }
        });
    }
}
