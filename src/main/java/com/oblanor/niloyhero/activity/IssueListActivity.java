/*
 * Lists the logged-in user's issues, fetched from the server by user name, in a single-column list
 * with pull-to-refresh. onCreate reads a serialized UserProfile from the intent, and initWidget
 * builds the list, adapter and spacing, then posts an IssueListRefreshTask to the swipe layout so
 * it runs on the main thread after the current layout pass. onRefresh calls loadIssues, which
 * checks connectivity, requests the issues, replaces the shared issues list in place, and shows or
 * hides the no-data label. Each row shows four text fields and hands clicks to a separate
 * listener.
 */
package com.oblanor.niloyhero.activity;

import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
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
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblanor.niloyhero.R;


import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.IssueListAddClickListener;
import app.listeners.IssueListRefreshTask;

import java.util.ArrayList;
import java.util.List;

import app.model.IssueItem;
import app.model.UserProfile;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class IssueListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "UserModel" extra; onRefresh calls getUserName() on it, so the launcher must
     * always supply it.
     */
    public UserProfile userModel;
    /**
     * Created in initWidget before the adapter, which keeps this same reference; loadIssues only
     * mutates it in place.
     */
    public List<IssueItem> issues;

    public RecyclerView issuesList;
    public IssueListAdapter adapter;
    public TextView noDataText;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_list);

        // setup toolbar
        setupToolbar();

        getParameters();

        initWidget();
    }

    private void setupToolbar() {
        Log.i("IssueListActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_issues);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getParameters() {
        Log.i("IssueListActivity", "getParameters: ");
        Bundle bundle = getIntent().getExtras();
        // If the extra is absent this is null, and the failure appears later when onRefresh uses
        // it.
        userModel = (UserProfile) bundle.getSerializable("UserModel");
    }

    private void initWidget() {
        Log.i("IssueListActivity", "initWidget: ");
        noDataText = findViewById(R.id.txtNoDataFound);
        // Hidden until a load reports an empty list, an error or a failure.
        noDataText.setVisibility(View.GONE);

        FloatingActionButton addIssues = findViewById(R.id.fabAddIssues);
        addIssues.setOnClickListener(new IssueListAddClickListener(IssueListActivity.this));

        issuesList = (RecyclerView) findViewById(R.id.rvIssues);

        // instantiate issue list
        issues = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swipeIssues);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_theme_light));
        swipeRefresh.setOnRefreshListener(IssueListActivity.this);

        // set the adapter
        adapter = new IssueListAdapter(getApplicationContext(), issues);

        // set the layout manager
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        issuesList.setLayoutManager(mLayoutManager);

        // set layout spacing
        int spanCount = 1;
        int spacing = 1;
        boolean includeEdge = true;
        // One dp is turned into pixels by screen density and rounded; at a density of 2.625 that
        // gives 2.625, which rounds to 3 px.
        issuesList.addItemDecoration(new IssueGridSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics())), includeEdge));

        issuesList.setItemAnimator(new DefaultItemAnimator());

        // set the adapter
        issuesList.setAdapter(adapter);

        // post() queues the task on the view's message queue, so it runs after onCreate returns
        // rather than inside it.
        swipeRefresh.post(new IssueListRefreshTask(IssueListActivity.this));
    }

    /**
     * column = position % 1 is always 0, so with spacing 3 every row gets left 3, right 3 and
     * bottom 3, and only position 0 also gets top 3.
     */
    public class IssueGridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public IssueGridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % 1;

            outRect.left = spacing - column * spacing / 1;
            outRect.right = (column + 1) * spacing / 1;

            if (position < 1) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        }
    }

    public class IssueListAdapter extends RecyclerView.Adapter<IssueListAdapter.IssueViewHolder> {
        public Context context;
        public List<IssueItem> issues;

        public class IssueViewHolder extends RecyclerView.ViewHolder {
            public CardView card;
            public TextView commentsText, dateText, typeText, statusText;

            public IssueViewHolder(View view) {
                super(view);

                card = view.findViewById(R.id.btnIssueRow);
                commentsText = view.findViewById(R.id.txtIssueComments);
                dateText = view.findViewById(R.id.txtIssueDate);
                typeText = view.findViewById(R.id.txtIssueType);
                statusText = view.findViewById(R.id.txtStatus);
            }
        }

        public IssueListAdapter(Context applicationContext, List<IssueItem> issues) {
            this.context = applicationContext;
            this.issues = issues;
        }

        @Override
        public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_issue_row, parent, false);

            return new IssueViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(IssueViewHolder holder, int position) {
            IssueItem item = issues.get(position);
            holder.commentsText.setText(item.getComments());
            holder.dateText.setText(item.getIssueDate());
            holder.typeText.setText(item.getIssueType());
            holder.statusText.setText(item.getStatus());

            // A new listener is made on each bind with the adapter and the bound item, so a
            // recycled card never keeps the old row's item.
            holder.card.setOnClickListener(new IssueClickListener(IssueListAdapter.this, item));
        }

        @Override
        public int getItemCount() {
            return issues.size();
        }
    }

    /**
     * When offline it shows a toast, stops the spinner and returns early, leaving the current list
     * and label unchanged.
     */
    public final void loadIssues(String userName) {
        Log.i("IssueListActivity", "getCmsComplainIssueByCustCode: ");
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // check connectivity
        if (!isConnected) {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
            swipeRefresh.setRefreshing(false);
            return;
        }

        // On Android, Retrofit runs these callbacks on the main thread, so the views and the list
        // can be changed directly.
        ApiClient.getClient().create(ApiService.class).getCmsComplainIssueByCustCode(userName).enqueue(new Callback<List<IssueItem>>() {

            @Override
            public void onFailure(Call<List<IssueItem>> call, Throwable t) {
                // A failed call shows the no-data label but does not clear the list, so earlier
                // rows can stay visible under it.
                noDataText.setVisibility(View.VISIBLE);
                Log.i("IssueListActivity", "onFailure: Server Error");
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<List<IssueItem>> call, Response<List<IssueItem>> issuesResponse) {
                if(issuesResponse.isSuccessful()){
                    try {
                        List<IssueItem> issuesList = issuesResponse.body();
                        // Clearing before refilling makes every reload replace the rows instead of
                        // appending duplicates.
                        issues.clear();
                        if (issuesList != null && issuesList.size() > 0) {
                            issues.addAll(issuesList);
                            noDataText.setVisibility(View.GONE);
                        }else{
                            // A null or empty body leaves the list empty and shows the no-data
                            // label.
                            noDataText.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception mException) {
                        noDataText.setVisibility(View.VISIBLE);
                        swipeRefresh.setRefreshing(false);
                        Log.e("IssueListActivity", "onResponse: Exception: " + mException.getMessage());
                    }
                }else{
                    // A non-2xx reply keeps the previous rows, shows the label and a long toast.
                    noDataText.setVisibility(View.VISIBLE);
                    Toast.makeText(IssueListActivity.this, "Issue load failed: Service Error.", Toast.LENGTH_LONG).show();
                }

                // The spinner is stopped at the end of every response path, including the non-2xx
                // one.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Calling onRefresh from code does not show the spinner by itself, so it is switched on
        // here; on a real swipe it is already showing.
        swipeRefresh.setRefreshing(true);

        // load issues
        loadIssues(userModel.getUserName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mMenuItem) {
        // The Up arrow enabled in setupToolbar closes this screen.
        if (mMenuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(mMenuItem);
    }
}
