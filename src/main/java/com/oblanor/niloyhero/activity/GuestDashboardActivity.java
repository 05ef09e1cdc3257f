/*
 * Guest landing screen that reads the user's identity from the launching intent and shows a
 * rotating banner, a pulsing button and a three-column grid of menu cards fetched from the API. A
 * GuestMenuCallback that is given the activity receives the menu request. loadMenus keeps only
 * Guest entries and refreshes the grid. On a run with no stored menu-sync status, it schedules a
 * guided tour in which showTipAndSpeak highlights a card with GuideView and reads the tip aloud.
 * The TextToSpeech engine is created in each onResume and shut down in onPause and onDestroy, and
 * the banner is restarted and stopped along the same lifecycle. The static helpers take the
 * activity as a parameter, so listener objects can navigate to the customer dashboard, the
 * add-customer screen or other activities.
 */
package com.oblanor.niloyhero.activity;

import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;
import com.oblanor.niloyhero.R;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.GuestDashboardBikeSearchClickListener;
import app.listeners.GuestDashboardInitTask;
import app.listeners.GuestDashboardReloadClickListener;
import app.listeners.GuestMenuCallback;
import app.listeners.GuestTtsInitListener;
import app.listeners.XtremBikeOpenListener;
import app.slider.SlideChangeListener;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.CodeLabel;
import app.model.Notice;
import app.model.UserProfile;
import android.util.TypedValue;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class GuestDashboardActivity extends AppCompatActivity {

    public static final int defaultValue = 0;

    public ProgressDialog progressDialog;
    public ImageSlider bannerSlider;
    public RecyclerView menuRecyclerView;

    /**
     * getParam overwrites these values with the intent extras. A missing key leaves the field
     * null, not empty.
     */
    public String userId = "", userName = "", userMobile = "", userLoginName = "";

    public MaterialButton heroXtreamButton;
    public TextToSpeech tts;

    /**
     * onBindViewHolder appends the card every time a holder is bound. A recycled card can
     * therefore appear in this list more than once, and the list grows as the grid is rebound.
     */
    public List<CardView> menuCards = new ArrayList<>();

    /**
     * Starts at -100, a value that no slide position can equal.
     */
    public int lastSlidePosition = -100;
    /**
     * These lists run in parallel and are appended in loadMenus. Unlike menuItems they are not
     * cleared there, so each load adds to them again.
     */
    public ArrayList<String> menuNames = new ArrayList<String>();
    public ArrayList<String> menuIds = new ArrayList<String>();
    public List<CodeLabel> menuItems;
    public MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_guest);

        setupToolbar();

        getParam();

        initButtons();

        initWidget();

        getMenus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner with a 1000 ms interval, because onPause and onStop stop it.
        bannerSlider.startSliding(1000);

        // A new engine is needed on each resume, because onPause shuts the previous one down and a
        // shut-down TextToSpeech cannot be reused.
        tts = new TextToSpeech(this, new GuestTtsInitListener(this));
    }

    @Override
    public void onDestroy() {
        // tts is only created in onResume, so it is checked before it is stopped.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }

    void setupToolbar() {
        Log.i("GuestDashboardActivity", "setupToolbar: ");

        getSupportActionBar().setTitle(getResources().getString(R.string.menu_guest_dashboard));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    void getParam() {
        Log.i("GuestDashboardActivity", "getParam: ");

        // The launching intent must carry extras; otherwise the bundle is null and the reads below
        // fail.
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("ID");
        userName = bundle.getString("Name");
        userMobile = bundle.getString("Mobile");
        userLoginName = bundle.getString("UserName");

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching User");
        progressDialog.setCancelable(false);
    }

    void initButtons() {
        Log.i("GuestDashboardActivity", "iniWidget: ");

        heroXtreamButton = findViewById(R.id.btnHeroXtream);
        // Fades the button from 30% to full opacity over 500 ms after a 200 ms delay, then
        // reverses. It repeats forever, which makes the button pulse.
        Animation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(500);
        animation.setStartOffset(200);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        heroXtreamButton.startAnimation(animation);
        heroXtreamButton.setOnClickListener(new XtremBikeOpenListener(this));

        MaterialButton btn_open_bike = (MaterialButton) findViewById(R.id.btnSwitchAsCustomer);
        btn_open_bike.setOnClickListener(new GuestDashboardBikeSearchClickListener(this));

        MaterialButton btnHelp = (MaterialButton) findViewById(R.id.btnHelp);
        // The help button and the info icon share the same listener type, so both trigger the same
        // action.
        btnHelp.setOnClickListener(new GuestDashboardReloadClickListener(this));

        ImageView btnInfo = (ImageView) findViewById(R.id.btnInfo);
        btnInfo.setOnClickListener(new GuestDashboardReloadClickListener(this));
    }

    void initWidget() {
        Log.i("GuestDashboardActivity", "initWidget: ");

        //Banner
        bannerSlider = (ImageSlider) findViewById(R.id.image_slider_banner);

        // Four banner images are loaded from remote URLs and scaled to fit inside the slider
        // without cropping.
        ArrayList<SlideModel> sliderImageList = new ArrayList<>();
        sliderImageList.add(new SlideModel("http://www.bike-dealer.example/SiteTheme/asset/img/Hunk150R.jpg", ScaleTypes.CENTER_INSIDE));
        sliderImageList.add(new SlideModel("http://www.bike-dealer.example/SiteTheme/asset/img/thriller.png", ScaleTypes.CENTER_INSIDE));
        sliderImageList.add(new SlideModel("http://www.bike-dealer.example/SiteTheme/asset/img/hunk.png", ScaleTypes.CENTER_INSIDE));
        sliderImageList.add(new SlideModel("http://www.bike-dealer.example/SiteTheme/asset/img/glamour.png", ScaleTypes.CENTER_INSIDE));
        bannerSlider.setImageList(sliderImageList);
        bannerSlider.startSliding(1000);
        // SlideChangeListener is given the activity, which owns lastSlidePosition for tracking
        // slide changes.
        bannerSlider.setItemChangeListener(new SlideChangeListener(this));


        //Menus
        menuRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        menuItems = new ArrayList<>();
        // The adapter holds the same list object as menuItems, so loadMenus can change the list
        // and then only needs to notify the adapter.
        menuAdapter = new MenuAdapter(getApplicationContext(), menuItems);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        menuRecyclerView.setLayoutManager(mLayoutManager);
        // The spacing is 1 dp converted to pixels and rounded. For example, at a display density
        // of 3 it becomes 3 px.
        menuRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true));
        menuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        menuRecyclerView.setAdapter(menuAdapter);

        menuRecyclerView.setNestedScrollingEnabled(false);
    }


    void getMenus() {
        Log.i("GuestDashboardActivity", "getMenus: ");

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getMenus().enqueue(new GuestMenuCallback(this));
    }

    /**
     * Entries are kept when their user type equals Guest, ignoring case. Each kept entry's title
     * becomes the CodeLabel code, shown as the card title, and its image URL becomes the label
     * that Glide loads. Its description is stored in menuIds.
     */
    public static void loadMenus(GuestDashboardActivity activity, List<Notice> notices) {
        activity.menuItems.clear();
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).getUserType().equalsIgnoreCase("Guest")) {

                activity.menuNames.add(notices.get(i).getTitle());
                activity.menuIds.add(notices.get(i).getDescription());

                activity.menuItems.add(new CodeLabel(
                        notices.get(i).getTitle(),
                        notices.get(i).getImageUrl()
                ));
            }
        }
        activity.menuAdapter.notifyDataSetChanged();

        SharedPreferences preferencesShowCase = activity.getSharedPreferences(activity.getString(R.string.my_preference_showcase), Context.MODE_PRIVATE);

        //Show the showcase while the menu sync status is not stored
        SharedPreferences prefSyncMenu = activity.getSharedPreferences(activity.getString(R.string.my_preference_menu_sync), Context.MODE_PRIVATE);
        // The menu-sync preference file is read using the showcase preference name as the key.
        // When the key is absent, the literal string "null" comes back, and only then is the tour
        // scheduled to start one second later.
        String syncMenuStatus = prefSyncMenu.getString(activity.getString(R.string.my_preference_showcase), "null");
        if (syncMenuStatus.equals("null")) {
            // The no-argument Handler binds to the current thread's looper, so this must run on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new GuestDashboardInitTask(activity), 1000);
        }
    }


    /**
     * targetActivity is used only for its class. The ID, name and mobile extras are passed on, but
     * the login name is not. The banner is stopped before the new screen starts.
     */
    public static void openActivity(GuestDashboardActivity activity, Activity targetActivity) {
        Intent intent = new Intent(activity.getApplicationContext(), targetActivity.getClass());

        Bundle bundle = new Bundle();
        bundle.putString("ID", activity.userId);
        bundle.putString("Name", activity.userName);
        bundle.putString("Mobile", activity.userMobile);
        intent.putExtras(bundle);

        activity.bannerSlider.stopSliding();

        activity.startActivity(intent);
    }


    /**
     * Preferences are saved first. userId must parse as an integer, or parseInt throws before
     * navigation. finish is called before the customer dashboard starts, so this guest screen is
     * removed from the back stack.
     */
    public static void switchToCustomer(GuestDashboardActivity activity) {
        saveUserDetailsToPreference(activity);

        Intent intent = new Intent(activity, CustomerDashboardActivity.class);
        Bundle bundle = new Bundle();

        UserProfile userModel = new UserProfile();
        userModel.setId(Integer.parseInt(activity.userId));
        userModel.setName(activity.userName);
        userModel.setUserName(activity.userLoginName);
        userModel.setMobileNumber(activity.userMobile);

        bundle.putSerializable("UserModel", userModel);
        intent.putExtras(bundle);
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * commit writes synchronously, so the values are stored before the next screen can read them.
     * The OTP flag is set to true, and the fields that are not known here are stored as empty
     * strings.
     */
    static void saveUserDetailsToPreference(GuestDashboardActivity activity) {
        Log.i("GuestDashboardActivity", "saveUserDetailsToPreference: ");

        SharedPreferences preferences = activity.getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();

        String userId = activity.userId;
        String userName = activity.userName;
        String userLoginId = activity.userLoginName;
        String mobile = activity.userMobile;

        prefsEditor.putBoolean("IsOtpVerify", true);
        prefsEditor.putString("Id", userId);
        prefsEditor.putString("Pass", "");
        prefsEditor.putString("Name", userName);
        prefsEditor.putString("UserName", userLoginId);
        prefsEditor.putString("Email", "");
        prefsEditor.putString("Mobile", mobile);
        prefsEditor.putString("Address", "");
        prefsEditor.putString("CustCode", "");
        prefsEditor.commit();
    }

    /**
     * Unlike switchToCustomer, this does not finish the activity, so back returns to the guest
     * dashboard.
     */
    public static void goToAddCustomer(GuestDashboardActivity activity) {
        Log.i("GuestDashboardActivity", "goToAddCustomer: ");

        Intent intent = new Intent(activity, AddCustomerCheckActivity.class);
        Bundle bundle = new Bundle();

        UserProfile userModel = new UserProfile();
        userModel.setId(Integer.parseInt(activity.userId));
        userModel.setName(activity.userName);
        userModel.setUserName(activity.userLoginName);
        userModel.setMobileNumber(activity.userMobile);
        bundle.putSerializable("UserModel", userModel);
        intent.putExtras(bundle);

        activity.startActivity(intent);
    }

    /**
     * The tip points at the given card and closes on a touch anywhere on screen. Its guide events
     * go to a new GuestMenuCallback. tts must already have been created by onResume. QUEUE_FLUSH
     * drops any speech still queued, so consecutive tips do not pile up.
     */
    public static void showTipAndSpeak(GuestDashboardActivity activity, String title, String content, View cardView) {
        GuestMenuCallback targetPromptListener =
                new GuestMenuCallback(activity);

        GuideView.Builder prompt = new GuideView.Builder(activity).setTargetView(cardView);
        prompt.setGravity(Gravity.auto);
        prompt.setDismissType(DismissType.anywhere);
        prompt.setPointerType(PointerType.circle);

        prompt.setTitle(title);

        if (content != null) {
            prompt.setContentText(content);
        }

        prompt.setTitleTextSize(14);
        prompt.setContentTextSize(12);
        prompt.setGuideListener(targetPromptListener);
        prompt.build().show();

        activity.tts.setLanguage(Locale.UK);
        activity.tts.setSpeechRate(1.0f);
        activity.tts.setPitch(1.0f);
        activity.tts.speak(content, TextToSpeech.QUEUE_FLUSH, null, null);
    }


    /**
     * Binds each CodeLabel to a card in layout_menu_item_new, showing its code as the title and
     * loading its label as the image.
     */
    public class MenuAdapter extends RecyclerView.Adapter {

        public List<CodeLabel> items;
        public GuestDashboardActivity activity = GuestDashboardActivity.this;

        public MenuAdapter(Context context, List<CodeLabel> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.i("GuestDashboardActivity", "onCreateViewHolder: ScreenSize: " + ScreenUtils.getScreenSize(GuestDashboardActivity.this));

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_item_new, parent, false);

            return new MenuViewHolder(v);
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbnailView;
            public CardView cardView;

            public MenuViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.title);
                thumbnailView = view.findViewById(R.id.thumbnail);
                cardView = view.findViewById(R.id.cv_menu);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            CodeLabel label = items.get(position);

            // In this adapter, code holds the menu title and label holds the image URL, as set in
            // loadMenus.
            menuHolder.titleView.setText(label.code);

            RequestOptions placeholderOption = new RequestOptions().placeholder(R.drawable.ic_menu_bike).skipMemoryCache(true);
            // Caches both the original and the transformed image on disk, so revisiting the screen
            // avoids downloading again.
            RequestOptions diskCacheStrategy = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
            Glide.with(GuestDashboardActivity.this)
                    .load(label.label)
                    .listener(new GuestImageLoadListener(this))
                    .apply(diskCacheStrategy)
                    .into(menuHolder.thumbnailView);

            menuCards.add(menuHolder.cardView);
            // Each bind attaches a fresh click listener that carries the CodeLabel for this
            // position, so a recycled card acts on its new item.
            menuHolder.cardView.setOnClickListener(new GuestDashboardMenuClickListener(this, label));
        }
    }


    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean horizontalEdge) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Columns are taken as position modulo 2, and integer division splits the spacing.
            // With 3 px: column 0 gets left 3 and right 1, and column 1 gets left 2 and right 3.
            int column = position % 2;

            rect.left = spacing - column * spacing / 2;
            rect.right = (column + 1) * spacing / 2;

            // Only positions 0 and 1 get top spacing; every item gets bottom spacing.
            if (position < 2) {
                rect.top = spacing;
            }

            rect.bottom = spacing;
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Both the banner and the speech engine are stopped here; onResume recreates them when the
        // screen returns.
        bannerSlider.stopSliding();

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The banner is stopped again because onStop can follow onPause, and stopSliding is called
        // both times.
        bannerSlider.stopSliding();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setupToolbar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
