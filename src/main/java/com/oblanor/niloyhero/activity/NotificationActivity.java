/*
 * Fetches the notifications of the user passed as "UserModel" and shows them in a one-column
 * RecyclerView. The activity's notifications list is the very object the adapter holds, so
 * loadNotifications updates the screen by clearing and refilling it in place and then calling
 * notifyDataSetChanged. Progress is shown by the modal dialog, not the swipe spinner, which is
 * switched off on every refresh and every reply. noDataText is turned on for an empty reply, an
 * error status, a thrown exception or a network failure.
 */
package com.oblanor.niloyhero.activity;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblanor.niloyhero.R;


import app.listeners.NotificationRefreshTask;

import app.api.ApiService;

import app.model.Notification;
import app.model.UserProfile;

import java.util.ArrayList;
import java.util.List;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.api.ApiClient;

/**
 * Lists the notifications for the user passed in the intent. Pulling down to refresh reloads them
 * through loadNotifications().
 */
public class NotificationActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{
    public RecyclerView notificationList;
    public TextView noDataText;
    public List<Notification> notifications;
    public SwipeRefreshLayout swipeRefresh;
    public NotificationAdapter adapter;
    public UserProfile userModel;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        Log.i("NotificationActivity", "setupToolbar: ");
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_notification));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.i("NotificationActivity", "getParameters: ");
        // The intent must carry extras with a UserProfile under "UserModel". Without extras,
        // getExtras() returns null and this line throws; a null userModel would later throw in
        // loadNotifications.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");

        Log.i("NotificationActivity", "initWidget: ");
        noDataText = findViewById(R.id.txtNoDataFound);
        noDataText.setVisibility(View.GONE);

        notificationList = (RecyclerView) findViewById(R.id.rvNotification);
        notifications = new ArrayList<>();
        swipeRefresh = findViewById(R.id.swipeNotification);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefresh.setOnRefreshListener(this);

        // The adapter stores this list reference, so notifications must only be cleared and
        // refilled, never replaced by a new list.
        adapter = new NotificationAdapter(getApplicationContext(), notifications);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        notificationList.setLayoutManager(layoutManager);
        // The spacing is 1 dp converted and rounded to pixels; on a screen with density 2.0 that
        // gives 2 px.
        notificationList.addItemDecoration(new SpacingItemDecoration(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics())), true));

        notificationList.setItemAnimator(new DefaultItemAnimator());
        notificationList.setAdapter(adapter);

        // The posted task runs on the main thread after onCreate returns, so progressDialog,
        // created below, already exists when it runs.
        swipeRefresh.post(new NotificationRefreshTask(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Sending OTP");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onRefresh()
    {
        Log.i("NotificationActivity", "onRefresh: ");
        // Stops the spinner at once because loadNotifications shows the blocking dialog instead.
        swipeRefresh.setRefreshing(false);
        loadNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is a non-static inner class, so getResources() in onBindViewHolder uses the enclosing
     * activity's resources.
     */
    public class NotificationAdapter extends RecyclerView.Adapter
    {
        public List<Notification> items;
        public Context context;

        public NotificationAdapter(Context context, List<Notification> items)
        {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification_row, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            NotificationViewHolder holder = (NotificationViewHolder) viewHolder;
            Notification model = items.get(position);

            holder.titleText.setText(model.getTitle());
            holder.detailsText.setText(model.getDetails());
            holder.timeText.setText(model.getEntryDate());

            // The icon is picked by a case-insensitive match on the title: "SERVICE" or "service"
            // gets the service icon, "Online Booking" the booking icon, "Complain Notification"
            // the complain icon, and any other title the generic one. The title must not be null,
            // since equalsIgnoreCase is called on it.
            if (model.getTitle().equalsIgnoreCase("service"))
            {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_service_tab));
            }
            else if (model.getTitle().equalsIgnoreCase("Online Booking"))
            {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_booking));
            }
            else if (model.getTitle().equalsIgnoreCase("Complain Notification"))
            {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_complain));
            }
            else
            {
                holder.iconImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_notification));
            }

            // A new listener is built on each bind, so a recycled row always carries the model of
            // the position it now shows.
            holder.rowCard.setOnClickListener(new NotificationClickListener(this, model));
        }


        @Override
        public int getItemCount()
        {
            return items.size();
        }

        public class NotificationViewHolder extends RecyclerView.ViewHolder
        {
            public TextView titleText, detailsText, timeText;
            public CardView rowCard;
            public ImageView iconImage;

            public NotificationViewHolder(View itemView)
            {
                super(itemView);

                titleText = itemView.findViewById(R.id.txtTitle);
                detailsText = itemView.findViewById(R.id.txtDetails);
                timeText = itemView.findViewById(R.id.txtTime);
                rowCard = itemView.findViewById(R.id.btnNotificationRow);
                iconImage = itemView.findViewById(R.id.imgIconType);

            }
        }
    }

    public final void loadNotifications()
    {
        Log.i("NotificationActivity", "getAllNotificationsNew: ");
        progressDialog.setMessage("Searching notification.");
        progressDialog.show();
        ApiService appService = ApiClient.getClient().create(ApiService.class);
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is what lets
        // them touch the views and the adapter directly.
        appService.getNotifications(userModel.getUserName()).enqueue(new Callback<List<Notification>>()
        {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response)
            {
                if (response.isSuccessful())
                {
                    try
                    {
                        Log.i("NotificationActivity", "onResponse: " + response.body());
                        List<Notification> notifications = response.body();
                        // The local list shadows the field, hence the explicit
                        // NotificationActivity.this. The field is cleared even for a null or empty
                        // reply, so old rows vanish and noDataText shows instead.
                        NotificationActivity.this.notifications.clear();
                        if (notifications != null && notifications.size() > 0)
                        {
                            NotificationActivity.this.notifications.addAll(notifications);
                            noDataText.setVisibility(View.GONE);
                        }
                        else
                        {
                            noDataText.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    catch (Exception e)
                    {
                        progressDialog.dismiss();
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                        Log.e("NotificationActivity", "Saving Issue: Exception: " + e.getMessage());
                    }
                }
                else
                {
                    // An error status keeps the previous rows while also showing noDataText and a
                    // toast.
                    noDataText.setVisibility(View.VISIBLE);
                    Toast.makeText(NotificationActivity.this.getApplicationContext(), "Data load Failed.", Toast.LENGTH_LONG).show();
                }
                // Runs after both branches, including after the catch block, which has already
                // dismissed the dialog; dismissing a dialog that is not showing has no effect.
                progressDialog.dismiss();
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t)
            {
                // A network failure keeps the previous rows and shows no toast.
                progressDialog.dismiss();
                noDataText.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                Log.i("NotificationActivity", "Saving Issue: Server Error");
            }
        });
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration
    {
        public int spacing;

        public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
        {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {

            // With one column, position % 1 is always 0, so left and right both equal spacing.
            // Only position 0 gets top spacing, and every row gets bottom spacing, so adjacent
            // rows are one spacing apart. With spacing 2, position 0 gets 2 on all sides, and
            // position 3 gets left 2, right 2, top 0, bottom 2. A view with no adapter position
            // (-1) also yields column 0 and, since -1 < 1, top spacing too.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 1; // item column

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1)
            {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }
}
