/*
 * Shows a customer's online bike bookings as a single-column list that is loaded from a remote
 * service and reloaded on swipe. onCreate reads the customer id from the launching intent, gives
 * an adapter the activity's own bookings list and posts a refresher to the swipe layout. A refresh
 * first checks connectivity. loadOnlineBookings then requests the bookings for customerId, and its
 * callback refills the shared list, notifies the adapter, toggles the empty-state text and stops
 * the refresh indicator. The adapter and the activity hold the same list object, so it must be
 * changed in place rather than reassigned.
 */
package com.oblanor.niloyhero.activity;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblanor.niloyhero.R;


import app.listeners.AddOnlineBookingClickListener;
import app.listeners.OnlineBookingRefresher;

import java.util.ArrayList;
import java.util.List;

import app.model.BikeBooking;
import app.api.ApiClient;
import app.api.ApiService;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class OnlineBookingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{
    public static final int DEFAULT_VALUE = 0;

    public TextView noDataText;

    /**
     * The adapter reads this same list object, and loadOnlineBookings clears and refills it, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    public List<BikeBooking> bookings;
    public BookingAdapter adapter;
    public RecyclerView bookingRecycler;

    public SwipeRefreshLayout refreshLayout;
    public ProgressDialog progressDialog;

    /**
     * Starts empty and is overwritten in onCreate from the intent extra; every booking request is
     * keyed by it.
     */
    public String customerId = "";

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_online_booking);

        Log.i("OnlineBookingActivity", "setupToolbar: ");
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_online_booking));
        // Enabling the up arrow routes its clicks to android.R.id.home, which
        // onOptionsItemSelected handles by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i("OnlineBookingActivity", "getParam: ");
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry an extras bundle, since getExtras returns null when
        // there is none; the "ID" string becomes the customer id sent with each request.
        customerId = extras.getString("ID");

        Log.i("OnlineBookingActivity", "initWidget: ");

        noDataText = findViewById(R.id.txtNoDataFound);
        // Stays hidden until a load finishes with no rows or with an error.
        noDataText.setVisibility(View.GONE);

        FloatingActionButton addBikeBookingFAB = findViewById(R.id.fabAddOnlineBooking);
        addBikeBookingFAB.setOnClickListener(new AddOnlineBookingClickListener(this));

        //init progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching online booking...");
        progressDialog.setCancelable(false);

        bookingRecycler = findViewById(R.id.rvOnlineBooking);
        bookings = new ArrayList<>();
        refreshLayout = findViewById(R.id.swipeOnlineBooking);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        refreshLayout.setOnRefreshListener(this);
        // The adapter gets the same list instance, not a copy, so later in-place changes followed
        // by notifyDataSetChanged are enough to redraw.
        adapter = new BookingAdapter(getApplicationContext(), bookings);


        // A GridLayoutManager with span 1 lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        bookingRecycler.setLayoutManager(layoutManager);
        // 5 dp is converted to pixels and rounded, e.g. 10 px at density 2.0; the decoration does
        // not read the span count or edge flag passed here.
        bookingRecycler.addItemDecoration(new GridSpacingDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())), true));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setAdapter(adapter);

        // Posting queues the runnable on the view's message queue, so it runs on the UI thread
        // after the current setup work instead of inside onCreate.
        refreshLayout.post(new OnlineBookingRefresher(this));
    }

    /**
     * With no active network, getActiveNetworkInfo returns null and the result is false; otherwise
     * the connected flag decides.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Refresh entry point. When offline, no request is made: a toast is shown, the indicator stops
     * and the list keeps its current rows.
     */
    @Override
    public void onRefresh() {
        if (isNetworkAvailable()) {
            refreshLayout.setRefreshing(true);
            loadOnlineBookings();
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            refreshLayout.setRefreshing(false);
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

    public class BookingAdapter extends RecyclerView.Adapter {

        /**
         * Holds the activity's bookings list by reference; getItemCount and onBindViewHolder read
         * it live.
         */
        public List<BikeBooking> bookings;

        public BookingAdapter(Context context, List<BikeBooking> bookingList) {
            this.bookings = bookingList;
        }

        @Override
        public int getItemCount() {
            return bookings.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_online_booking, viewGroup, false);
            return new BookingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder only returns BookingViewHolder instances.
            BookingViewHolder orderInfoViewHolder = (BookingViewHolder) holder;

            BikeBooking bikeBooking = bookings.get(position);

            orderInfoViewHolder.nameText.setText(bikeBooking.getCustomerName());
            orderInfoViewHolder.mobileText.setText(bikeBooking.getMobileNumber());
            // String.valueOf turns each value into text, so a null name prints as "null" rather
            // than throwing.
            orderInfoViewHolder.modelText.setText(String.valueOf(bikeBooking.getModelName()));
            // This field shows the variant id converted to text, not a variant name.
            orderInfoViewHolder.variantText.setText(String.valueOf(bikeBooking.getVariantId()));
            orderInfoViewHolder.showroomText.setText(String.valueOf(bikeBooking.getShowroomName()));
            orderInfoViewHolder.districtText.setText(String.valueOf(bikeBooking.getDistrictName()));
            // Prices are joined with a " TK" suffix by string concatenation, e.g. 150000 becomes
            // "150000 TK".
            orderInfoViewHolder.priceBeforeDiscountText.setText(bikeBooking.getBeforeDiscountPrice() + " TK");
            orderInfoViewHolder.discountText.setText(bikeBooking.getDiscountPrice() + " TK");
            orderInfoViewHolder.offerPriceText.setText(bikeBooking.getOfferPrice() + " TK");
            orderInfoViewHolder.bookingDateText.setText(String.valueOf(bikeBooking.getBookingDate()));
            // Every row gets the same fixed status text; no booking field is read for it.
            orderInfoViewHolder.statusText.setText("In Progress");
        }

        /**
         * Looks up each row's views once, so binding only has to set text.
         */
        public class BookingViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public TextView mobileText;
            public TextView modelText;
            public TextView variantText;
            public TextView showroomText;
            public TextView districtText;
            public TextView priceBeforeDiscountText;
            public TextView discountText;
            public TextView offerPriceText;
            public TextView bookingDateText;
            public TextView statusText;

            public BookingViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txtName);
                mobileText = itemView.findViewById(R.id.txtMobile);
                modelText = itemView.findViewById(R.id.txtmodel);
                variantText = itemView.findViewById(R.id.txtVariant);
                districtText = itemView.findViewById(R.id.txtDistrict);
                showroomText = itemView.findViewById(R.id.txtShowroom);
                priceBeforeDiscountText = itemView.findViewById(R.id.txtBeforeDiscount);
                discountText = itemView.findViewById(R.id.txtDiscount);
                offerPriceText = itemView.findViewById(R.id.txtOfferPrice);
                bookingDateText = itemView.findViewById(R.id.txtBookingDate);
                statusText = itemView.findViewById(R.id.txtStatus);
            }
        }
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel gap applied around each row.
         */
        public int spacing;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
            // getChildAdapterPosition returns -1 for a view with no adapter position; -1 % 1 is 0
            // and -1 < 1, so such a view gets the first row's offsets.
            int position = recyclerView.getChildAdapterPosition(view); // item position
            int column = position % 1; // item column
            // With a single column, column is always 0, so left and right both equal spacing; e.g.
            // spacing 10 gives 10 px on each side.
            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            // Only the first row gets a top gap while every row gets a bottom gap, so neighbouring
            // rows are separated by one spacing, not two.
            if (position < 1) outRect.top = spacing;
            outRect.bottom = spacing; // item bottom
        }
    }

    /**
     * Requests the bookings for customerId asynchronously; every callback path switches the
     * refresh indicator off.
     */
    public void loadOnlineBookings() {
        Log.i("OnlineBookingActivity", "getOnlineBookingList: ");
        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        Call<List<BikeBooking>> call = apiService.getOnlineBookingList(customerId);

        // Retrofit runs the request off the main thread and, on Android, delivers these callbacks
        // on the main thread, so the code can touch views and the shared list directly.
        call.enqueue(new Callback<List<BikeBooking>>() {
            @Override
            public void onResponse(Call<List<BikeBooking>> call, Response<List<BikeBooking>> response) {
                // Only a 2xx status takes this branch; any other status goes to the else below.
                if (response.isSuccessful()) {
                    try {
                        // String.valueOf logs "null" rather than throwing when the body is null.
                        String json = String.valueOf(response.body());
                        Log.i("OnlineBookingActivity", "onResponse: " + json);

                        // Because the list is cleared before the size check, a null or empty body
                        // empties it instead of leaving the previous rows.
                        bookings.clear();
                        List<BikeBooking> loadedItems = response.body();

                        if (loadedItems != null && loadedItems.size() > 0) {
                            bookings.addAll(loadedItems);
                            noDataText.setVisibility(View.GONE);
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                        }

                        // Required after the in-place change; without it the RecyclerView keeps
                        // drawing the old rows.
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    } catch (Exception ex) {
                        noDataText.setVisibility(View.VISIBLE);
                        refreshLayout.setRefreshing(false);
                        Log.e("OnlineBookingActivity", "onResponse: Exception: " + ex.getMessage());
                    }
                } else {
                    // A non-success status shows the empty text and a toast but leaves the current
                    // rows in the list.
                    noDataText.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "No Booking list found: Service Error.", Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, so the indicator also stops when the status was not
                // successful.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<BikeBooking>> call, Throwable t) {
                // A network or conversion failure leaves the list as it was and only shows the
                // empty text.
                noDataText.setVisibility(View.VISIBLE);
                Log.i("OnlineBookingActivity", "onFailure: Server Error");
                refreshLayout.setRefreshing(false);
            }
        });
    }
}
