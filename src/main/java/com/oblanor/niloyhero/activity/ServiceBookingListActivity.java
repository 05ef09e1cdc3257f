/*
 * Lists the user's service bookings as a single column of cards with pull-to-refresh. onCreate
 * reads the UserProfile from the launching Intent, then initWidget builds the bookings list, the
 * adapter that shares it and the spacing, and posts a refresh task. onRefresh calls
 * loadServiceBookings, which checks connectivity, shows a non-cancelable progress dialog and
 * refills bookings in place from the Retrofit callback. The "no data" text is shown when the call
 * fails, returns an error or returns an empty list.
 */
package com.oblanor.niloyhero.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblanor.niloyhero.R;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.ServiceBookingRefresher;

import app.model.ServiceSchedule;
import app.model.UserProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.List;

public class ServiceBookingListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public UserProfile userModel;
    public TextView noDataText;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public BookingAdapter adapter;
    /**
     * Created in initWidget and shared by reference with the adapter, so it is only cleared and
     * refilled in place.
     */
    public List<ServiceSchedule> bookings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_booking_list);
        setupToolbar();
        // getParameters runs before initWidget so userModel is set before any refresh reaches
        // onRefresh.
        getParameters();
        initWidget();
    }//onCreate()

    private void setupToolbar() {
        Log.i("ServiceBookingActivity", "setupToolbar: ");
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_service_info));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }//setupToolbar()

    private void getParameters() {
        Log.i("ServiceBookingActivity", "getParameters: ");
        // Requires extras with a serializable UserProfile under "UserModel"; without extras
        // getExtras returns null and this throws.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");
    }//getParameters()

    private void initWidget() {
        Log.i("ServiceBookingActivity", "initWidget: ");
        noDataText = findViewById(R.id.txtNoDataFound);
        noDataText.setVisibility(View.GONE);
        FloatingActionButton fab = findViewById(R.id.fabAddServiceBooking);

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching service");
        // Non-cancelable so back cannot dismiss it while a request is running; loadServiceBookings
        // replaces this message before showing it.
        progressDialog.setCancelable(false);

        recyclerView = findViewById(R.id.rvServiceBooking);
        bookings = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swipeServiceBooking);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefresh.setOnRefreshListener(this);

        adapter = new BookingAdapter(getApplicationContext(), bookings);

        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 5dp spacing converted to pixels
        recyclerView.addItemDecoration(new GridSpacingDecoration(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        swipeRefresh.post(new ServiceBookingRefresher(this));
    }//initWidget()

    /**
     * Adds equal padding around each row in one column. Only spacing is stored from the
     * constructor.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // May be NO_POSITION (-1) while a row is being removed; -1 % 1 is 0 and -1 is below 1,
            // so such a row is treated as the first.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 1;

            // With one column, column is always 0, so left and right both equal spacing, e.g. 15
            // px each.
            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            // Only the first row gets a top offset, so the gap between rows is a single bottom
            // spacing rather than two.
            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

    public void loadServiceBookings(String userName) {
        Log.i("ServiceBookingActivity", "getServiceBookingList: ");
        NetworkInfo activeNetworkInfo;
        activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Connected means an active network exists and reports itself connected.
        final boolean networkState = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Without a connection this shows a toast, stops the refresh indicator and returns before
        // any request.
        if (!networkState) {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            swipeRefresh.setRefreshing(false);
            return;
        }

        progressDialog.setMessage("Searching service booking. Please wait.");

        progressDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<ServiceSchedule>> call = apiService.getServiceBookingList(userName);
        // Retrofit on Android delivers these callbacks on the main thread, so views and the
        // adapter are updated directly.
        call.enqueue(new Callback<List<ServiceSchedule>>() {
            @Override
            public void onFailure(Call<List<ServiceSchedule>> call, Throwable t) {
                // On failure the list keeps its previous rows, but the "no data" text is shown
                // above them.
                progressDialog.dismiss();
                noDataText.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                Log.i("ServiceBookingActivity", "onFailure: Server Error");
            }

            @Override
            public void onResponse(Call<List<ServiceSchedule>> call, Response<List<ServiceSchedule>> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.i("ServiceBookingActivity", "onResponse: " + response.body());
                        // Cleared before the check, so a null or empty body ends with no rows and
                        // the "no data" text.
                        bookings.clear();
                        List<ServiceSchedule> scheduleList=response.body();
                        if(scheduleList!=null && scheduleList.size()>0){

                            bookings.addAll(scheduleList);
                            noDataText.setVisibility(View.GONE);

                        }else{
                            noDataText.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(),"No service list found.", Toast.LENGTH_SHORT).show();
                        }

                        // Rebinds from the shared list, also when it is now empty.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                        Log.i("ServiceBookingActivity", "onResponse: Exception: " + e.getMessage());
                    }


                } else {
                    // A non-2xx response leaves bookings unchanged and shows the "no data" text
                    // and a toast.
                    noDataText.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(),"No service list found: Service Error.", Toast.LENGTH_SHORT).show();
                }
                // The dialog and indicator are stopped after every response, whichever branch ran.
                progressDialog.dismiss();
                swipeRefresh.setRefreshing(false);
            }
        });
    }//loadServiceBookings()

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Shows the indicator when the refresh task starts the load itself rather than a swipe;
        // loadServiceBookings stops it on each path.
        swipeRefresh.setRefreshing(true);
        loadServiceBookings(userModel.getUserName());
    }

    /**
     * Binds each ServiceSchedule to a card row, reading the activity's shared list; the context
     * argument is not stored.
     */
    public class BookingAdapter extends RecyclerView.Adapter<BookingAdapter.BookingViewHolder> {
        public List<ServiceSchedule> bookingItems;

        public BookingAdapter(Context context, List<ServiceSchedule> bookingItems) {
            this.bookingItems = bookingItems;
        }

        public class BookingViewHolder extends RecyclerView.ViewHolder {
            public TextView dateText, serialText, centerText, serviceText;
            public CardView cardView;

            public BookingViewHolder(@NonNull View itemView) {
                super(itemView);
                cardView = itemView.findViewById(R.id.btnServiceBookingRow);
                TextView jobNo = itemView.findViewById(R.id.txtJobNo);
                dateText = itemView.findViewById(R.id.txtDate);
                centerText = itemView.findViewById(R.id.txtCenter);
                serviceText = itemView.findViewById(R.id.txtService);
                serialText = itemView.findViewById(R.id.txtSl);
            }
        }


        @NonNull
        @Override
        public BookingAdapter.BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_service_booking_row, parent, false);
            return new BookingAdapter.BookingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BookingAdapter.BookingViewHolder holder, int position) {
            ServiceSchedule item = bookingItems.get(position);
            // Serials are 1-based positions, so the first row shows "1"; they follow list order,
            // not any field of the booking.
            String serial = String.valueOf(position + 1);
            holder.serialText.setText(serial);
            // Produces text of the form "<date> (<start> to <end>)" from the schedule's fields.
            String date = item.getExpectedServiceDate() + " (" + item.getStartTime() + " to " + item.getEndTime() + ")";
            holder.dateText.setText(date);
            holder.centerText.setText(item.getShowroomName());
            holder.serviceText.setText(item.getServiceType());

            // A new listener is attached on every bind, so a recycled card always acts on the
            // booking it currently shows.
            holder.cardView.setOnClickListener(new ServiceBookingLogClickListener(this, item));

        }

        @Override
        public int getItemCount() {
            // The size of the shared list; it reflects changes once notifyDataSetChanged is
            // called.
            return bookingItems.size();

        }
    }
}
