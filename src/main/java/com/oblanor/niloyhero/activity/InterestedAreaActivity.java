/*
 * Shows a screen that first asks for the user's name and then lists interest areas fetched from a
 * server in a three-column grid. onCreate reads the ID, name, mobile and user name from the
 * launching intent, builds the widgets and progress dialog, and wires the RecyclerView to the
 * shared models list before loadModels fills it asynchronously. The first load, pull-to-refresh
 * through onRefresh, and AreaAdapter all work on that one list, so the grid always shows whatever
 * the latest successful response left in it. Button clicks, speech setup and image-load callbacks
 * go to separate listener classes that are handed this activity, and openGuestDashboard passes the
 * same four values on to the guest dashboard.
 */
package com.oblanor.niloyhero.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;


import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.InterestAreaClickListener;
import app.listeners.InterestedAreaSaveClickListener;
import app.listeners.TextToSpeechInitListener;
import app.model.Slide;

import java.util.ArrayList;
import java.util.List;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class InterestedAreaActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Loaded once in initWidget and attached only to the bike image.
     */
    public Animation bottomAnimation;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * These start as empty strings and are overwritten in getParameters; an extra the launcher
     * left out becomes null, because Bundle.getString returns null for a missing key.
     */
    public String userId = "";
    public String fullName = "";
    public String mobile = "";
    public String userName = "";

    public TextToSpeech tts;

    public TextInputLayout nameInput;
    public LinearLayout nameLayout;

    public ProgressDialog progressDialog;
    public RelativeLayout interestAreaLayout;
    public RecyclerView recyclerView;
    public AreaAdapter adapter;
    /**
     * The one list instance AreaAdapter reads by reference; loadModels clears and refills it in
     * place and never reassigns it, so the adapter's reference stays valid.
     */
    public List<Slide> models = new ArrayList<>();

    /**
     * Copies the four user values into a new bundle under the same keys getParameters reads.
     * finish() only marks this activity to close, so calling it before startActivity still starts
     * the dashboard from this context.
     */
    public static void openGuestDashboard(InterestedAreaActivity interestedAreaActivity) {
        Intent intent = new Intent(interestedAreaActivity, GuestDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ID", interestedAreaActivity.userId);
        bundle.putString("Name", interestedAreaActivity.fullName);
        bundle.putString("Mobile", interestedAreaActivity.mobile);
        bundle.putString("UserName", interestedAreaActivity.userName);
        intent.putExtras(bundle);
        interestedAreaActivity.finish();
        interestedAreaActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interested_area);

        // setup toolbar
        setupToolbar();

        // get parameters
        getParameters();

        // init widgets
        initWidget();

        // build interest area
        buildInterestArea();
    }

    private void setupToolbar() {
        Log.i("InterestedAreaActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_interest_area);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void getParameters() {
        Log.i("InterestedAreaActivity", "getParam: ");
        // getExtras() returns null when the intent has no extras, so the getString calls below
        // would throw; the launcher must always supply the bundle.
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("ID");
        fullName = bundle.getString("Name");
        mobile = bundle.getString("Mobile");
        userName = bundle.getString("UserName");
    }

    private void initWidget() {
        Log.i("InterestedAreaActivity", "initWidget: ");
        // Text-to-speech starts up asynchronously, and its listener is given the greeting text;
        // the engine is stopped and shut down in onDestroy.
        tts = new TextToSpeech(this, new TextToSpeechInitListener(InterestedAreaActivity.this, "Hi dear, I am Ridewell assistant, What should i call you?"));
        nameInput = findViewById(R.id.etName);
        nameLayout = findViewById(R.id.linName);
        // The screen opens with the name entry shown and the interest-area grid hidden.
        nameLayout.setVisibility(View.VISIBLE);
        interestAreaLayout = findViewById(R.id.relInterestArea);
        interestAreaLayout.setVisibility(View.GONE);
        AppCompatButton btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new InterestAreaClickListener(InterestedAreaActivity.this));
        AppCompatButton btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new InterestedAreaSaveClickListener(InterestedAreaActivity.this));

        // slide-in animation for the bike image
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);

        ImageView bikeImage = findViewById(R.id.imgBike);
        bikeImage.setAnimation(bottomAnimation);

        // Built here but not shown; only onRefresh shows it, while every loadModels callback path
        // dismisses it, so the first load in buildInterestArea runs without it.
        progressDialog = new ProgressDialog(InterestedAreaActivity.this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching Models");
        // Not cancelable, so only the code's dismiss calls can close it.
        progressDialog.setCancelable(false);
    }

    private void buildInterestArea() {
        Log.i("InterestedAreaActivity", "buildInterestArea: ");
        recyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.purple_700));
        swipeRefreshLayout.setOnRefreshListener(InterestedAreaActivity.this);

        // set the adapter
        adapter = new AreaAdapter(getApplicationContext(), models);

        // set the layout manager
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        // set layout spacing
        int spanCount = 1;
        boolean includeEdge = true;
        // A value of 0 dp converts to 0 pixels at any density, so every offset the decoration sets
        // is 0; spanCount and includeEdge are passed but the decoration keeps only the spacing.
        recyclerView.addItemDecoration(new AreaGridSpacingDecoration(spanCount, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), includeEdge));

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // set the adapter
        recyclerView.setAdapter(adapter);

        // to disable nested scrolling
        recyclerView.setNestedScrollingEnabled(false);

        // With no network at startup the grid stays empty until a pull-to-refresh succeeds.
        if (isNetworkAvailable()) {
            // load data
            loadModels();
        }
    }

    public final void loadModels() {
        // On Android, Retrofit runs these callbacks on the main thread, which is why they can
        // change models and the adapter directly.
        ApiClient.getClient().create(ApiService.class).getInterestAreas()
                .enqueue(new Callback<List<Slide>>() {
                    @Override
                    public void onResponse(Call<List<Slide>> call, Response<List<Slide>> mModelsResponse) {
                        if (mModelsResponse.isSuccessful()) {
                            try {
                                Log.i("InterestedAreaActivity", "onResponse: " + mModelsResponse.body());
                                List<Slide> modelsTemp = mModelsResponse.body();
                                // Clearing before adding makes a reload replace the grid rather
                                // than append to it; a null or empty body leaves the grid empty.
                                models.clear();
                                if (modelsTemp != null && modelsTemp.size() > 0) {
                                    models.addAll(modelsTemp);
                                }
                                adapter.notifyDataSetChanged();
                            } catch (Exception mException) {
                                progressDialog.dismiss();
                                Log.e("InterestedAreaActivity", "onResponse: Exception: " + mException.getMessage());
                            }
                            progressDialog.dismiss();
                        } else {
                            // A non-2xx reply leaves the current list untouched and shows only a
                            // toast.
                            progressDialog.dismiss();
                            Toast.makeText(InterestedAreaActivity.this, "Model load failed: Service Error.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Slide>> call, Throwable t) {
                        // A network or parsing failure dismisses the dialog and logs, but keeps
                        // the old list and shows the user no message.
                        progressDialog.dismiss();
                        Log.i("InterestedAreaActivity", "onFailure: Server Error");
                    }
                });
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

        return isConnected;
    }

    @Override
    public void onRefresh() {
        if (isNetworkAvailable()) {
            // The swipe spinner is stopped at once and the modal progress dialog takes over as the
            // loading indicator.
            swipeRefreshLayout.setRefreshing(false);
            // show progress dialog
            progressDialog.show();
            // load models
            loadModels();
        } else {
            // Offline, the spinner is simply stopped; nothing is loaded and no message is shown.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Because column is position % 1, it is always 0, so every item gets left = spacing and right
     * = spacing, all items get bottom = spacing, and only position 0 also gets top = spacing.
     */
    public class AreaGridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public AreaGridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 for a view no longer bound; -1 % 1 is 0 and -1 <
            // 1, so such a view gets the same offsets as the first item.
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

    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {
        public List<Slide> items;
        /**
         * Captures the enclosing activity instance for the adapter.
         */
        public InterestedAreaActivity activity = InterestedAreaActivity.this;

        public class AreaViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView titleText;
            public CardView card;
            public ImageView icon;

            public AreaViewHolder(View view) {
                super(view);
                container = view.findViewById(R.id.lin_interest_area);
                titleText = view.findViewById(R.id.txt_interest_area);
                card = view.findViewById(R.id.cv_interest_area);
                icon = view.findViewById(R.id.imgIcon);
            }
        }

        public AreaAdapter(Context context, List<Slide> items) {
            this.items = items;
        }

        @Override
        public AreaAdapter.AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_interested_area_item, parent, false);

            return new AreaAdapter.AreaViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AreaViewHolder holder, int position) {
            Slide item = items.get(position);

            holder.titleText.setText(item.getName());

            // animate each card as it is bound
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.slide_down_animation);
            // The animation is loaded and started on every bind, so recycled cards replay it each
            // time they scroll back into view.
            holder.card.startAnimation(animation);

            // A fresh listener is created on each bind with this adapter, the bound item and the
            // holder, so it always refers to the row's current data.
            holder.container.setOnClickListener(new InterestAreaToggleListener(AreaAdapter.this, item, holder));

            RequestOptions loadingOptions = new RequestOptions().placeholder(R.drawable.ic_loading).skipMemoryCache(true);
            RequestOptions cacheOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            // Only the disk-cache options are applied, and DiskCacheStrategy.ALL stores both the
            // original and the resized image; Glide.with(this activity) ties the request to the
            // activity's lifecycle.
            Glide.with(InterestedAreaActivity.this).load(item.getImageUrl()).listener(new InterestAreaImageLoadListener(AreaAdapter.this)).apply(cacheOptions).into(holder.icon);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list directly, so the count changes as soon as loadModels refills
            // it.
            return items.size();
        }
    }

    @Override
    public void onDestroy() {
        // The speech engine's service is released with the screen.
        if (tts != null) {
            // stop() cuts off any speech in progress and shutdown() releases the engine; the null
            // check covers the engine not having been created.
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mMenuItem) {
        // The Up arrow enabled in setupToolbar closes this screen; the super call still runs for
        // other items.
        if (mMenuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(mMenuItem);
    }
}
