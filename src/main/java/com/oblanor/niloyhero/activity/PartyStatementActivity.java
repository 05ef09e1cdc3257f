/*
 * Displays a customer's loan orders and EMI receipts for one of their bikes, split into an Order
 * tab and a Transaction tab. onCreate reads the user profile from the intent and builds two
 * single-column lists whose adapters share the activity's orderInfoList and transactions. It then
 * starts an asynchronous request for the customer's bikes, keyed by the profile's user name. The
 * two bottom buttons set activeTab, swap which section is visible and recolour the buttons, and
 * activeTab alone decides what a swipe reloads. Both loads need a selected bike and take its
 * customer code. Each checks connectivity and, on success, refills its list in place and notifies
 * its adapter.
 */
package com.oblanor.niloyhero.activity;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.oblanor.niloyhero.R;


import app.listeners.PartyStatementItemClickListener;
import app.listeners.PartyStatementCallback;
import app.listeners.ButtonToggleListener;
import app.emi.BikeItemSuggestAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.BikeItem;
import app.model.UserProfile;
import app.model.LoanOrder;
import app.model.EmiReceipt;
import app.api.ApiClient;
import app.api.ApiService;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class PartyStatementActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Profile passed in by the launching intent; it supplies the header text and the user name
     * used for the bike request.
     */
    public UserProfile userModel;
    public AppCompatAutoCompleteTextView bikeSpinner;
    public ProgressDialog progressDialog;

    public TextView customerInfoText;
    public TextView orderNoDataText;
    public TextView transactionNoDataText;

    public LinearLayout orderInfoLayout;
    public LinearLayout transactionLayout;
    public LinearLayout bellowSection;

    public List<BikeItem> bikeList;
    /**
     * While this is null, onRefresh returns without loading; once set, its customer code keys both
     * the order and statement requests.
     */
    public BikeItem selectedBike;
    public BikeItemSuggestAdapter bikeSpinnerAdapter;

    /**
     * Shared by reference with orderInfoAdapter; loadOrderInfo clears and refills it in place.
     */
    public List<LoanOrder> orderInfoList;
    public OrderInfoAdapter orderInfoAdapter;
    public RecyclerView orderInfoRecycler;
    public SwipeRefreshLayout orderInfoRefresh;

    /**
     * Shared by reference with transactionAdapter; loadPartyStatement clears and refills it in
     * place.
     */
    public List<EmiReceipt> transactions;
    public TransactionAdapter transactionAdapter;
    public RecyclerView transactionRecycler;
    public SwipeRefreshLayout transactionRefresh;

    public MaterialButtonToggleGroup tabToggleGroup;

    // Bottom tab buttons (Order/Transaction)
    public LinearLayout orderTabButton;
    public LinearLayout transactionTabButton;

    // List of all tab buttons
    public ArrayList<LinearLayout> tabButtons = new ArrayList<>();

    // To keep track of the currently active tab
    public String activeTab = "Order";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_statement);

        Log.i("PartyStatementActivity", "setupToolbar: ");
        this.getSupportActionBar().setTitle(this.getResources().getString(R.string.menu_party_statement));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i("PartyStatementActivity", "getParameters: ");
        Bundle extras = this.getIntent().getExtras();

        // The intent must carry extras; getSerializable returns null if "UserModel" is absent.
        userModel = (UserProfile) extras.getSerializable("UserModel");

        Log.i("PartyStatementActivity", "initWidget: ");

        orderNoDataText = this.findViewById(R.id.txtOrderNoDataFound);
        orderNoDataText.setVisibility(View.GONE);

        transactionNoDataText = this.findViewById(R.id.txtTransactionNoDataFound);
        transactionNoDataText.setVisibility(View.GONE);

        orderInfoLayout = this.findViewById(R.id.linOrderInfo);
        transactionLayout = this.findViewById(R.id.linTransactionDetails);

        bellowSection = this.findViewById(R.id.linBellowSection);
        bellowSection.setVisibility(View.GONE);

        // --- Material Toggle Group Initialization and Listener ---
        tabToggleGroup = this.findViewById(R.id.toggleButtonGroup);
        // Check the first tab button initially
        tabToggleGroup.check(R.id.btntab1);
        tabToggleGroup.addOnButtonCheckedListener(new ButtonToggleListener(this));


        transactionRecycler = this.findViewById(R.id.rvTransDetails);
        transactions = new ArrayList<EmiReceipt>();
        transactionRefresh = this.findViewById(R.id.swipeTransDetails);
        transactionRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        // Both refresh layouts share this one listener. onRefresh() picks what to reload from activeTab,
        // not from which layout was pulled.
        transactionRefresh.setOnRefreshListener(this);
        // Gets the same transactions instance as the field, so in-place updates reach this
        // adapter.
        transactionAdapter = new TransactionAdapter(this.getApplicationContext(), this.transactions);

        GridLayoutManager layoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
        this.transactionRecycler.setLayoutManager(layoutManager);
        // 5 dp goes through dpToPixels; the decoration ignores the span count and edge flag.
        this.transactionRecycler.addItemDecoration(new GridSpacingDecoration(1, this.dpToPixels(5), true));
        this.transactionRecycler.setItemAnimator(new DefaultItemAnimator());
        this.transactionRecycler.setAdapter(this.transactionAdapter);

        Log.i("PartyStatementActivity", "buildOrderInfoRV: ");

        this.orderInfoRecycler = this.findViewById(R.id.rvOrderInfo);
        this.orderInfoList = new ArrayList();
        this.orderInfoRefresh = this.findViewById(R.id.swipeOrderInfo);
        this.orderInfoRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        this.orderInfoRefresh.setOnRefreshListener(this);
        this.orderInfoAdapter = new OrderInfoAdapter(this.getApplicationContext(), this.orderInfoList);

        GridLayoutManager layoutManagerOrders = new GridLayoutManager(this.getApplicationContext(), 1);
        this.orderInfoRecycler.setLayoutManager(layoutManagerOrders);
        this.orderInfoRecycler.addItemDecoration(new GridSpacingDecoration(1, this.dpToPixels(5), true));
        this.orderInfoRecycler.setItemAnimator(new DefaultItemAnimator());
        this.orderInfoRecycler.setAdapter(this.orderInfoAdapter);

        Log.i("PartyStatementActivity", "buildBootmNavigationBar: ");

        customerInfoText = this.findViewById(R.id.txtCustomerInfo);

        orderTabButton = findViewById(R.id.btn1);
        transactionTabButton = findViewById(R.id.btn2);

        orderTabButton.setOnClickListener(this);
        transactionTabButton.setOnClickListener(this);

        // The order of adding matters: index 0 is the Order button and index 1 the Transaction
        // button, matching the indexes onClick passes to highlightTab.
        tabButtons.add(orderTabButton);
        tabButtons.add(transactionTabButton);

        // Set initial highlight based on the default activeTab
        highlightTab(0);

        // Populate customer information
        if (userModel != null) {
            // Each part is joined as it is, so a null field prints as "null".
            customerInfoText.setText(userModel.getName() + "\n" +
                    "Mobile: " + userModel.getMobileNumber() + "\n" +
                    "Address: " + userModel.getAddress());
        }

        //init progress dialog
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setMessage("");
        this.progressDialog.setCancelable(false);


        Log.i("PartyStatementActivity", "buildBikeSpinner: ");

        // Bike auto complete
        bikeSpinner = this.findViewById(R.id.autoCompleteBikeSpinner);
        bikeList = new ArrayList();

        bikeSpinner.setOnItemClickListener(new PartyStatementItemClickListener(this));

        // The bike list is requested with the profile's user name, so this line needs userModel to
        // be non-null.
        String customerCode = userModel.getUserName();

        Log.i("PartyStatementActivity", "getAllBikeListCustomerCode: ");

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<BikeItem>> call = apiService.getBikeList(customerCode);
        // The request runs asynchronously, so onCreate returns before the bike list arrives, and
        // PartyStatementCallback handles the outcome.
        call.enqueue(new PartyStatementCallback(this));

    }

    // Highlights the selected tab button
    public final void highlightTab(int selectedIndex) {
        if (tabButtons.size() > 1) { // Ensure both tab buttons exist
            // Every button is tinted: the one at selectedIndex gets the active colour and the rest
            // get the inactive colour. An index outside 0..size-1, such as 2, leaves all of them
            // inactive.
            for (int i = 0; i < tabButtons.size(); i++) {
                // Iterate through the tab buttons and set their background tint
                tabButtons.get(i).setBackgroundTintList(ColorStateList.valueOf(
                        // If the current index matches the selectedIndex, set active color, else inactive color
                        i == selectedIndex ?
                                getResources().getColor(R.color.color_bottom_tab_active) :
                                getResources().getColor(R.color.color_bottom_tab_inactive)
                ));
            }
        }
    }

    // Helper Method: For Order Information
    public final void loadOrderInfo(String customerCode) {
        Log.i("PartyStatementActivity", "getOrderInfo: ");

        // When offline, nothing is requested and the list and empty text stay as they are. The
        // refresh indicator is not touched here because onRefresh stops it before calling.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            return;
        }

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Orders are looked up by the customer code passed in, which onRefresh takes from the
        // selected bike.
        Call<List<LoanOrder>> call = apiService.getOrderInfo(customerCode);

        call.enqueue(new Callback<List<LoanOrder>>() {
            @Override
            public void onResponse(Call<List<LoanOrder>> call, Response<List<LoanOrder>> response) {
                // Only a 2xx status lands here; on Android, Retrofit delivers this callback on the
                // main thread, so the code updates views directly.
                if (response.isSuccessful()) {
                    try {
                        List<LoanOrder> loadedItems = response.body();

                        // Clearing before the size check makes a null or empty body empty the list
                        // rather than keep the old rows.
                        orderInfoList.clear();
                        if (loadedItems != null && loadedItems.size() > 0) {
                            orderInfoList.addAll(loadedItems);
                            orderNoDataText.setVisibility(View.GONE);
                        } else {
                            orderNoDataText.setVisibility(View.VISIBLE);
                        }

                        // Needed after the in-place change, or the list keeps drawing stale rows.
                        orderInfoAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        Log.e("PartyStatementActivity", "onResponse: Exception: " + ex.getMessage());
                        // On an exception the empty text is hidden and the list keeps whatever it
                        // held at that moment.
                        orderNoDataText.setVisibility(View.GONE);
                        orderInfoRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-success status hides the empty text and leaves the current rows
                    // unchanged, without a toast.
                    orderNoDataText.setVisibility(View.GONE);
                }

                // Runs after every onResponse branch, including the catch, so the order indicator
                // stops here.
                orderInfoRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<LoanOrder>> call, Throwable t) {
                // A network or conversion failure leaves the list untouched, hides the empty text
                // and stops the indicator.
                orderNoDataText.setVisibility(View.GONE);
                Log.i("PartyStatementActivity", "onFailure: Server Error");
                orderInfoRefresh.setRefreshing(false);
            }
        });
    }

    // Helper Method: For Transaction Details
    public final void loadPartyStatement(String customerCode) {
        Log.i("PartyStatementActivity", "getPartyStatement: ");

        // Same offline guard as loadOrderInfo: it shows a toast and returns before any request is
        // made.
        if (!isNetworkAvailable()) {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            return;
        }

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // Receipts are fetched with the same customer code as orders.
        Call<List<EmiReceipt>> call = apiService.getPartyStatement(customerCode);

        call.enqueue(new Callback<List<EmiReceipt>>() {
            @Override
            public void onResponse(Call<List<EmiReceipt>> call, Response<List<EmiReceipt>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<EmiReceipt> loadedItems = response.body();

                        // Because the list is cleared first, a null or empty receipt list leaves
                        // the tab with no rows and the no-data text visible.
                        transactions.clear();
                        if (loadedItems != null && loadedItems.size() > 0) {
                            transactions.addAll(loadedItems);
                            transactionNoDataText.setVisibility(View.GONE);
                        } else {
                            transactionNoDataText.setVisibility(View.VISIBLE);
                        }

                        // Redraws the transaction list from the shared list that was just updated
                        // in place.
                        transactionAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        // Error paths hide the empty text, so a failed load over an empty list
                        // shows neither rows nor a message.
                        transactionNoDataText.setVisibility(View.GONE);
                        Log.e("PartyStatementActivity", "onResponse: Exception: " + ex.getMessage());
                        transactionRefresh.setRefreshing(false);
                    }
                } else {
                    transactionNoDataText.setVisibility(View.GONE);
                }

                // Stops the transaction indicator after any onResponse path.
                transactionRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<EmiReceipt>> call, Throwable t) {
                transactionNoDataText.setVisibility(View.GONE);
                Log.i("PartyStatementActivity", "onFailure: Server Error");
                transactionRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * A null active network counts as offline; otherwise the connected flag decides.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // From SwipeRefreshLayout.OnRefreshListener, called when a refresh is triggered
    @Override
    public void onRefresh() {

        // Both requests need the selected bike's customer code, so nothing reloads until a bike is
        // chosen.
        if (null == selectedBike) {
            return;
        }

        // Reload data for the currently active tab
        if (activeTab.equalsIgnoreCase("Order")) {
            // The indicator is stopped before the request starts, so it stays off during the load
            // and after an offline early return.
            orderInfoRefresh.setRefreshing(false);
            // The code comes from the selected bike, not from userModel.
            loadOrderInfo(selectedBike.getCustCode());
        } else if (activeTab.equalsIgnoreCase("Transaction")) {
            transactionRefresh.setRefreshing(false);
            loadPartyStatement(selectedBike.getCustCode());
        } else {
            Log.i("PartyStatementActivity", "onRefresh: No active tab found");
        }
    }

    // From OnClickListener, handles click events on tab buttons
    @Override
    public void onClick(View view) {
        // Only the two bottom buttons are registered with this listener; any other id falls
        // through the switch with no effect.
        switch (view.getId()) {
            case R.id.btn1:
                activeTab = "Order"; // Update active tab state
                orderInfoLayout.setVisibility(View.VISIBLE); // Show order info
                transactionLayout.setVisibility(View.GONE);  // Hide transaction details
                highlightTab(0); // Highlight the first tab
                break;
            case R.id.btn2:
                activeTab = "Transaction"; // Update active tab state
                orderInfoLayout.setVisibility(View.GONE);     // Hide order info
                transactionLayout.setVisibility(View.VISIBLE);// Show transaction details
                highlightTab(1); // Highlight the second tab
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow closes this screen, and the superclass result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // RecyclerView Adapter for Transaction details
    public class TransactionAdapter extends RecyclerView.Adapter {

        /**
         * The same list object as the activity's transactions field.
         */
        public List<EmiReceipt> transactions;

        public TransactionAdapter(Context context, List<EmiReceipt> transactionList) {
            this.transactions = transactionList;
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_listitem_transactiondetail, viewGroup, false);
            return new TransactionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only returns TransactionViewHolder.
            TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;

            EmiReceipt transactionItem = this.transactions.get(position);

            // The row number is the 1-based position, e.g. position 0 shows "1", not a value from
            // the receipt.
            transactionViewHolder.miNoText.setText(String.valueOf(position + 1));
            transactionViewHolder.transDateText.setText(transactionItem.getTransactionDate());
            transactionViewHolder.insNoText.setText(transactionItem.getInsNo());
            // The amount is joined with a " Tk" suffix, e.g. 2500 becomes "2500 Tk".
            transactionViewHolder.amountText.setText(transactionItem.getEmiRcvAmount() + " Tk");
        }

        /**
         * Caches the four row views, found once per inflated row.
         */
        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            public TextView miNoText;
            public TextView transDateText;
            public TextView insNoText;
            public TextView amountText;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                miNoText = itemView.findViewById(R.id.txtMINo);
                transDateText = itemView.findViewById(R.id.txtTransDate);
                insNoText = itemView.findViewById(R.id.txtInsNo);
                amountText = itemView.findViewById(R.id.txtAmount);
            }
        }
    }

    // GridSpacingDecoration (for RecyclerView item spacing)
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel gap around each row, from dpToPixels(5) in onCreate.
         */
        public int spacing;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
            // spanCount and includeEdge are unused; the spacing logic assumes a single column.
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
            int position = recyclerView.getChildAdapterPosition(view); // item position
            int column = position % 1; // item column. Since span count is 1, this is always 0.
            // Column is 0, so both sides get the full spacing; at density 3.0, dpToPixels(5) gives
            // 15 px on the left and 15 px on the right.
            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) outRect.top = spacing; // Top spacing for the first item.
            // A bottom gap on every row plus a top gap only on the first keeps a single gap
            // between neighbouring rows.
            outRect.bottom = spacing; // item bottom
        }
    }

    // RecyclerView Adapter for Order Information details
    public class OrderInfoAdapter extends RecyclerView.Adapter {

        /**
         * The same list object as the activity's orderInfoList.
         */
        public List<LoanOrder> orderInfos;

        public OrderInfoAdapter(Context context, List<LoanOrder> orderInfoList) {
            this.orderInfos = orderInfoList;
        }

        @Override
        public int getItemCount() {
            return orderInfos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_order_info_row, viewGroup, false);
            return new OrderInfoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only returns OrderInfoViewHolder.
            OrderInfoViewHolder orderInfoViewHolder = (OrderInfoViewHolder) holder;

            LoanOrder orderInfoItem = this.orderInfos.get(position);

            // The serial number is position + 1, so the first order shows "1".
            orderInfoViewHolder.slNoText.setText(String.valueOf(position + 1));
            orderInfoViewHolder.orderNoText.setText(String.valueOf(orderInfoItem.getOrderNo()));
            orderInfoViewHolder.modelNoText.setText(orderInfoItem.getModelName());
            orderInfoViewHolder.variantText.setText(orderInfoItem.getVariantName());
            // String.valueOf turns each value into text, so a numeric field shows as digits and
            // never reaches the setText(int) overload, which expects a string resource id.
            orderInfoViewHolder.unitPriceText.setText(String.valueOf(orderInfoItem.getUnitPrice()));
            orderInfoViewHolder.downPaymentText.setText(String.valueOf(orderInfoItem.getDownPayment()));
            orderInfoViewHolder.loanAmountText.setText(String.valueOf(orderInfoItem.getLoanAmount()));
            orderInfoViewHolder.miAmountText.setText(String.valueOf(orderInfoItem.getEmi()));
            orderInfoViewHolder.totalReceiveAmountText.setText(String.valueOf(orderInfoItem.getEmiCollection()));
            orderInfoViewHolder.quantityText.setText(String.valueOf(orderInfoItem.getOrderQty()));
            orderInfoViewHolder.outstandingAmountText.setText(String.valueOf(orderInfoItem.getOutStanding()));
            orderInfoViewHolder.totalMiText.setText(String.valueOf(orderInfoItem.getNoOfEmi()));
        }

        /**
         * Holds the twelve row views, looked up once per inflated row.
         */
        public class OrderInfoViewHolder extends RecyclerView.ViewHolder {
            public TextView slNoText;
            public TextView orderNoText;
            public TextView modelNoText;
            public TextView variantText;
            public TextView unitPriceText;
            public TextView downPaymentText;
            public TextView loanAmountText;
            public TextView miAmountText;
            public TextView totalReceiveAmountText;
            public TextView quantityText;
            public TextView outstandingAmountText;
            public TextView totalMiText;

            public OrderInfoViewHolder(View itemView) {
                super(itemView);
                slNoText = itemView.findViewById(R.id.txtSlNo);
                orderNoText = itemView.findViewById(R.id.txtOrderNo);
                modelNoText = itemView.findViewById(R.id.txtModelNo);
                variantText = itemView.findViewById(R.id.txtVariant);
                unitPriceText = itemView.findViewById(R.id.txtUnitPrice);
                downPaymentText = itemView.findViewById(R.id.txtDownPayment);
                loanAmountText = itemView.findViewById(R.id.txtLoanAmt);
                miAmountText = itemView.findViewById(R.id.txtMIAmt);
                totalReceiveAmountText = itemView.findViewById(R.id.txtTotal_ReceiveAmt);
                quantityText = itemView.findViewById(R.id.txtQty);
                outstandingAmountText = itemView.findViewById(R.id.txtOutstandingAmt);
                totalMiText = itemView.findViewById(R.id.txtTotalMI);
            }
        }
    }

    // Converts dp to pixels
    public final int dpToPixels(int dp) {
        // Scales by the screen density and rounds to the nearest pixel; e.g. 5 dp at density 2.625
        // is 13.125 and becomes 13.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }
}
