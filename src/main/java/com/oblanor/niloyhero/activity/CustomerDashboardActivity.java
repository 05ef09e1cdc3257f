/*
 * Runs the customer home screen: a custom toolbar, a pulsing promotional button, a bottom
 * navigation row, a timed image banner and a three-column grid of menu cards loaded from the
 * server. onCreate wires views to click listeners, starts an asynchronous menu request and, when
 * online with a user profile, sends the stored notification token to the server. The static
 * helpers take the activity as a parameter and act on its public fields, so outside listener
 * classes can call them. populateMenu fills the shared menuItems list that the inner MenuAdapter
 * renders. The banner and the text-to-speech engine follow the lifecycle: both are stopped in
 * onPause and started again in onResume.
 */
package com.oblanor.niloyhero.activity;

import app.util.ScreenUtils;
import app.slider.SlideChangeListener;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;
import com.oblanor.niloyhero.R;
import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.CustomerDashboardBikeListClickListener;
import app.listeners.CustomerDashboardCallClickListener;
import app.listeners.CustomerDashboardCallback;
import app.listeners.CustomerDashboardFirstItemClickListener;
import app.listeners.CustomerDashboardLogoutClickListener;
import app.listeners.CustomerMenuResponseCallback;
import app.listeners.CustomerTtsInitListener;
import app.listeners.DashboardInitTask;
import app.listeners.GuestModeClickListener;
import app.listeners.NextItemClickListener;
import app.listeners.NotificationClickListener;
import app.listeners.ProfileOpenListener;
import app.listeners.XtremBikeClickListener;
import app.model.CodeLabel;
import app.model.DeviceSession;
import app.model.Notice;
import app.model.UserProfile;
import session.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import android.util.TypedValue;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class CustomerDashboardActivity extends AppCompatActivity implements View.OnClickListener
{
    public static final int DEFAULT_STATE = 0;
    public MenuAdapter menuAdapter;
    public MaterialButton heroXtreamButton;
    public TextView homeText, bikeInfoText, hotLineText, logoutText;
    public LinearLayout homeNavItem, bikeInfoNavItem, hotLineNavItem, logoutNavItem;
    /**
     * Kept index-aligned with navLayouts: entry i is the label of the nav item at entry i there,
     * in the order home, bike info, hotline, logout.
     */
    public ArrayList<TextView> navTexts = new ArrayList<>();
    public ArrayList<LinearLayout> navLayouts = new ArrayList<>();
    public TextToSpeech textToSpeech;
    public Toolbar toolbar;
    public UserProfile userModel;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is true
     * exits.
     */
    public boolean backPressedOnce = false;
    public RecyclerView recyclerView;
    /**
     * Same list instance the adapter holds, so populateMenu changes it in place and then notifies
     * the adapter.
     */
    public List<CodeLabel> menuItems;
    public List<CardView> menuCards = new ArrayList<>();
    public int selectedIndex = -100;
    public ImageSlider imageSlider;
    public ArrayList<String> menuTitles = new ArrayList<>();
    public ArrayList<String> menuTypes = new ArrayList<>();

    /**
     * Starts the class of the given activity instance, using only its class, with the whole
     * serialized user profile under the key UserModel. The banner is stopped first so it does not
     * keep cycling behind the new screen.
     */
    public static void openWithUserModel(CustomerDashboardActivity customerDashboardActivity, Activity activity)
    {
        Intent intent = new Intent(customerDashboardActivity.getApplicationContext(), activity.getClass());
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", customerDashboardActivity.userModel);
        intent.putExtras(bundle);
        customerDashboardActivity.imageSlider.stopSliding();
        customerDashboardActivity.startActivity(intent);
    }


    /**
     * Like openWithUserModel, but passes only the id (converted to a string), name and mobile
     * number as separate string extras under ID, Name and Mobile.
     */
    public static void openWithUserDetails(CustomerDashboardActivity customerDashboardActivity, Activity activity)
    {
        Intent intent = new Intent(customerDashboardActivity.getApplicationContext(), activity.getClass());
        Bundle bundle = new Bundle();

        bundle.putString("ID", String.valueOf(customerDashboardActivity.userModel.getId()));
        bundle.putString("Name", customerDashboardActivity.userModel.getName());
        bundle.putString("Mobile", customerDashboardActivity.userModel.getMobileNumber());

        intent.putExtras(bundle);
        customerDashboardActivity.imageSlider.stopSliding();
        customerDashboardActivity.startActivity(intent);
    }


    /**
     * Rebuilds the menu from server notices. Entries whose user type equals Customer, ignoring
     * case, add a title, a description and a CodeLabel pairing the title with the image URL; other
     * entries are skipped.
     */
    public static void populateMenu(CustomerDashboardActivity customerDashboardActivity, List<Notice> list)
    {
        Log.i("CustomerDashboardAct", "fetchDashboardMenu: 1");

        // Cleared first so a repeated response replaces the grid contents instead of appending to
        // them.
        customerDashboardActivity
                .menuItems
                .clear();
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).getUserType().equalsIgnoreCase("Customer"))
            {
                customerDashboardActivity
                        .menuTitles
                        .add(list
                                .get(i)
                                .getTitle());

                customerDashboardActivity
                        .menuTypes
                        .add(list
                                .get(i)
                                .getDescription());

                customerDashboardActivity
                        .menuItems
                        .add(new CodeLabel(list
                                .get(i)
                                .getTitle(), list
                                .get(i)
                                .getImageUrl()));
            }
        }
        // The adapter holds a reference to menuItems, so this redraws the grid with the new
        // contents.
        customerDashboardActivity
                .menuAdapter
                .notifyDataSetChanged();

        customerDashboardActivity
                .getSharedPreferences(customerDashboardActivity
                                .getString(R.string.my_preference_showcase),
                        MODE_PRIVATE);

        SharedPreferences menuSyncPreferences = customerDashboardActivity
                .getSharedPreferences(customerDashboardActivity
                                .getString(R.string.my_preference_menu_sync),
                        MODE_PRIVATE);

        // The default is the literal string null, so this matches only when nothing is stored
        // under the showcase key in the menu-sync preferences. Then the guided-tour task runs
        // after 1000 ms on a handler bound to the calling thread's looper.
        if ((menuSyncPreferences
                .getString(customerDashboardActivity
                                .getString(R.string.my_preference_showcase),
                        "null"))
                .equals("null"))
        {
            new Handler().postDelayed(new DashboardInitTask(customerDashboardActivity), 1000);
        }
    }


    /**
     * Persists the given account fields through a new SessionManager bound to this activity.
     */
    public final void saveUserDetailsToPreference(String id, String name, String userName, String pass,
                                                  String email, String mobile, String address, String custCode)
    {
        new SessionManager(this).saveUserSession(id, name, userName, pass, email, mobile, address, custCode);
    }

    /**
     * Shows a GuideView tooltip pointing at view that closes on a tap anywhere, then reads the
     * content aloud. NextItemClickListener receives the dismissal. textToSpeech must already have
     * been created in onResume.
     */
    public static void showTooltipAndSpeak(CustomerDashboardActivity customerDashboardActivity, String tooltipTitle, String tooltipContent, View view)
    {
        NextItemClickListener nextItemClickListener = new NextItemClickListener(customerDashboardActivity);
        GuideView.Builder tooltipView = new GuideView.Builder(customerDashboardActivity).setTargetView(view);
        tooltipView.setGravity(Gravity.auto);
        tooltipView.setDismissType(DismissType.anywhere);
        tooltipView.setPointerType(PointerType.circle);
        float scale = customerDashboardActivity
                .getResources()
                .getDisplayMetrics().density;
        tooltipView.setTitle(tooltipTitle);

        // Null content leaves the tooltip with only its title.
        if (tooltipContent != null)
        {
            tooltipView.setContentText(tooltipContent);
        }

        tooltipView.setTitleTextSize(14);
        tooltipView.setContentTextSize(12);
        tooltipView.setGuideListener(nextItemClickListener);
        tooltipView.build().show();
        customerDashboardActivity
                .textToSpeech
                .setLanguage(Locale.UK);
        customerDashboardActivity
                .textToSpeech
                .setSpeechRate(1.0f);
        customerDashboardActivity
                .textToSpeech
                .setPitch(1.0f);
        // QUEUE_FLUSH drops anything still being spoken, so each new tooltip interrupts the speech
        // of the previous one.
        customerDashboardActivity
                .textToSpeech
                .speak(tooltipContent, TextToSpeech.QUEUE_FLUSH, null, null);
    }


    /**
     * Two-press exit. For example, a press at 0 ms shows the toast and a press at 1500 ms exits. A
     * press at 2500 ms only shows the toast again, because the delayed task reset the flag at 2000
     * ms.
     */
    @Override
    public void onBackPressed()
    {
        if (backPressedOnce)
        {
            super.onBackPressed();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(this, "Again back will exit app", Toast.LENGTH_SHORT)
                .show();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                backPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Builds the screen in one pass: toolbar, user profile, buttons, bottom navigation, menu grid,
     * menu request, banner, progress dialog and token upload.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_dashboard);

        Log.i("CustomerDashboardAct", "setupToolbar: ");
        // The layout supplies its own toolbar with a profile image, a title and a notification
        // button, so the default action bar is hidden.
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.hide();
        toolbar = findViewById(R.id.toolbarMain);
        CircleImageView profileImage = toolbar
                .findViewById(R.id.profile_image_toolbar);
        profileImage
                .setOnClickListener(new ProfileOpenListener(this));
        ImageButton btnNotification = findViewById(R.id.btnNotification);
        btnNotification
                .setOnClickListener(new NotificationClickListener(this));
        TextView title = toolbar
                .findViewById(R.id.txtTitle);
        title
                .setText(getResources().getString(R.string.menu_customer_dashboard));

        Log.i("CustomerDashboardAct", "getParameters: ");
        // Expects extras carrying a serialized UserProfile under UserModel, the key that
        // openWithUserModel writes.
        this.userModel = (UserProfile) getIntent()
                .getExtras()
                .getSerializable("UserModel");

        Log.i("CustomerDashboardAct", "initWidget: ");
        this.homeText = findViewById(R.id.txtHome);
        this.bikeInfoText = findViewById(R.id.txtBikeInfo);
        this.hotLineText = findViewById(R.id.txtHotLine);
        this.logoutText = findViewById(R.id.txtLogout);

        // Added in the same order as navLayouts below, so index i refers to the same nav item in
        // both lists.
        this.navTexts.add(homeText);
        this.navTexts.add(bikeInfoText);
        this.navTexts.add(hotLineText);
        this.navTexts.add(logoutText);
        ImageView btnInfo = findViewById(R.id.btnInfo);
        btnInfo
                .setOnClickListener(new CustomerDashboardFirstItemClickListener(this));
        MaterialButton addBike = findViewById(R.id.btnAddBike);
        addBike
                .setOnClickListener(new CustomerDashboardBikeListClickListener(this));
        MaterialButton hotLineButton = findViewById(R.id.btnHotLine);
        hotLineButton
                .setOnClickListener(new CustomerDashboardCallClickListener(this));
        MaterialButton logoutButton = findViewById(R.id.btnLogout);
        logoutButton
                .setOnClickListener(new CustomerDashboardLogoutClickListener(this));
        this.heroXtreamButton = findViewById(R.id.btnHeroXtream);
        // Pulses the button. Alpha rises from 0.3 to 1.0 over 500 ms after a 200 ms start offset.
        // REVERSE with INFINITE repeats then fades it back down and up again without end.
        Animation beat = new AlphaAnimation(0.3f, 1.0f);
        beat.setDuration(500);
        beat.setStartOffset(200);
        beat.setRepeatMode(Animation.REVERSE);
        beat.setRepeatCount(Animation.INFINITE);
        heroXtreamButton.
                startAnimation(beat);
        heroXtreamButton.setOnClickListener(new XtremBikeClickListener(this));

        MaterialButton guestButton = findViewById(R.id.btnSwitchAsGuest);
        guestButton
                .setOnClickListener(new GuestModeClickListener(this));

        Log.i("CustomerDashboardAct", "buildBootmNavigationBar: ");

        this.homeNavItem = (LinearLayout) findViewById(R.id.btn1);
        this.bikeInfoNavItem = (LinearLayout) findViewById(R.id.btn2);
        this.hotLineNavItem = (LinearLayout) findViewById(R.id.btn3);
        this.logoutNavItem = (LinearLayout) findViewById(R.id.btn4);

        // All four nav items share this activity as their listener; onClick tells them apart by
        // view id.
        this.homeNavItem.setOnClickListener(this);
        this.bikeInfoNavItem.setOnClickListener(this);
        this.hotLineNavItem.setOnClickListener(this);
        this.logoutNavItem.setOnClickListener(this);

        navLayouts.add(homeNavItem);
        navLayouts.add(bikeInfoNavItem);
        navLayouts.add(hotLineNavItem);
        navLayouts.add(logoutNavItem);

        updateNavSelection();

        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Created before the adapter and shared with it by reference; populateMenu fills it later.
        menuItems = new ArrayList<>();
        menuAdapter = new MenuAdapter(getApplicationContext(), menuItems);

        int MENU_COLUMN_COUNT;
        MENU_COLUMN_COUNT = 3;


        // Three menu cards per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), MENU_COLUMN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing is 1 dp converted to whole pixels for the current density. For example, at
        // density 2.625, 1 dp gives 2.625, which rounds to 3 px.
        SpacingDecoration itemDecoration = new SpacingDecoration(2, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), true);
        recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(menuAdapter);
        this.recyclerView.setNestedScrollingEnabled(false);


        Log.i("CustomerDashboardAct", "getMenus: ");
        // Asynchronous: enqueue returns at once and the result reaches
        // CustomerMenuResponseCallback, which gets this activity. The grid stays empty until items
        // are added.
        ApiClient
                .getClient()
                .create(ApiService.class)
                .getMenus()
                .enqueue(new CustomerMenuResponseCallback(this));


        Log.i("CustomerDashboardAct", "initWidget: ");
        // Four remote banner images, each scaled to fit inside the slider.
        imageSlider = (ImageSlider) findViewById(R.id.image_slider_banner);
        ArrayList<SlideModel> imageList = new ArrayList<>();
        imageList.add(new SlideModel("http://www.showroom.example/SiteTheme/asset/img/Hunk150R.jpg", ScaleTypes.CENTER_INSIDE));
        imageList.add(new SlideModel("http://www.showroom.example/SiteTheme/asset/img/thriller.png", ScaleTypes.CENTER_INSIDE));
        imageList.add(new SlideModel("http://www.showroom.example/SiteTheme/asset/img/hunk.png", ScaleTypes.CENTER_INSIDE));
        imageList.add(new SlideModel("http://www.showroom.example/SiteTheme/asset/img/glamour.png", ScaleTypes.CENTER_INSIDE));
        imageSlider.setImageList(imageList);
        // The slider advances every 1000 ms. onResume restarts it with the same period after
        // onPause or onStop has stopped it.
        int SLIDER_PERIOD = 1000;
        imageSlider.startSliding(SLIDER_PERIOD);
        imageSlider.setItemChangeListener(new SlideChangeListener(this));

        // Loading dialog with no title that cannot be cancelled; it is shown only before the token
        // upload below.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        ConnectivityManager manager =
                (ConnectivityManager)
                        getSystemService(
                                Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork =
                manager.getActiveNetworkInfo();

        // With no active network the result is null, so both a missing network and one not yet
        // connected count as offline.
        boolean isConnected =
                activeNetwork != null &&
                        activeNetwork
                                .isConnected();

        // When offline, the token upload is skipped and a toast is shown. When online with no user
        // profile, nothing further happens.
        if (isConnected)
        {
            if (this.userModel != null)
            {
                int userId = this.userModel
                        .getId();
                Log.i("CustomerDashboardAct", "saveNotificationTokenData: ");
                progressDialog.show();
                // Reads the notification data stored in the NiloyHeroNotification preferences;
                // each missing key yields null.
                SharedPreferences sharedPreferences =
                        getSharedPreferences(
                                "NiloyHeroNotification",
                                MODE_PRIVATE);
                SharedPreferences.Editor editor =
                        sharedPreferences
                                .edit();
                HashMap<String, String> map =
                        new HashMap<>();
                map.put(
                        "LoginID",
                        sharedPreferences
                                .getString(
                                        "LoginID",
                                        null));
                map.put(
                        "Token",
                        sharedPreferences
                                .getString(
                                        "Token",
                                        null));
                map.put(
                        "DeviceID",
                        sharedPreferences
                                .getString(
                                        "DeviceID",
                                        null));
                map.put(
                        "DeviceName",
                        sharedPreferences
                                .getString(
                                        "DeviceName",
                                        null));

                String token = map.get("Token");
                String deviceID = map.get("DeviceID");
                String deviceName = map.get("DeviceName");
                // Only the token, device id and device name go into the session, plus the current
                // date and the profile's user id.
                DeviceSession session = new DeviceSession();
                session
                        .setToken(token);

                session
                        .setDeviceId(deviceID);
                session
                        .setDeviceName(deviceName);
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The pattern
                // gives a four-digit year, a two-digit month and a two-digit day joined by
                // hyphens.
                String entryDate = new SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.ENGLISH)
                        .format(new Date());
                session
                        .setEntryDate(entryDate);
                session
                        .setUserId(userId);
                // The upload result is handled by CustomerDashboardCallback, which receives this
                // activity.
                ApiClient
                        .getClient()
                        .create(ApiService.class)
                        .saveNotificationToken(session)
                        .enqueue(new CustomerDashboardCallback(this));
            }
        }
        else
        {
            Toast
                    .makeText(this, "No internet found.", Toast.LENGTH_SHORT)
                    .show();
        }
    }


    /**
     * A new engine is created on each resume because onPause shuts the previous one down. It
     * cannot speak until CustomerTtsInitListener is told it has initialized.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        updateNavSelection();
        imageSlider.startSliding(1000);
        textToSpeech = new TextToSpeech(this, new CustomerTtsInitListener(this));
    }

    /**
     * Pairs each nav label with its layout by index; the loop runs only when there is more than
     * one nav layout.
     */
    public final void updateNavSelection()
    {
        if (navLayouts.size() > 1)
        {
            for (int i = 0; i < navLayouts.size(); i++)
            {
                TextView textView = navTexts.get(i);
                LinearLayout linearLayout = navLayouts.get(i);
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    public final void dialPhone(String phoneNumber)
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Handles the four bottom nav items by id. Home only refreshes the selection. Bike info stops
     * the banner and opens BikeInfoActivity. Hotline opens the dialer. Logout reuses the logout
     * button's listener.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn1:
                updateNavSelection();
                break;
            case R.id.btn2:
                updateNavSelection();
                Intent bikeInfoIntent = new Intent(this, BikeInfoActivity.class);
                imageSlider.stopSliding();
                startActivity(bikeInfoIntent);
                break;
            case R.id.btn3:
                updateNavSelection();
                dialPhone("09600000000");
                break;
            case R.id.btn4:
                // Calling the listener directly makes the nav logout item behave the same as the
                // logout button.
                new CustomerDashboardLogoutClickListener(this).onClick(view);
                break;
        }
    }

    /**
     * stop ends any speech in progress and shutdown releases the engine. The null check covers a
     * destroy that comes before any onResume has created an engine.
     */
    @Override
    public void onDestroy()
    {
        if (textToSpeech != null)
        {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * The engine is shut down here, so tooltips spoken after the next resume use the new engine
     * that onResume creates.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        imageSlider.stopSliding();

        if (textToSpeech != null)
        {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        imageSlider.stopSliding();
    }

    /**
     * Splits the horizontal spacing between neighbours by position parity. The first two positions
     * also get top spacing, and every card gets bottom spacing.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingDecoration(int spanCount, int spacingDp, boolean includeEdge)
        {
            this.spacing = spacingDp;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view);

            int column = position % 2;

            // With spacing 3 px, column 0 gets left 3 and right 1, since 3 / 2 truncates to 1.
            // Column 1 gets left 3 - 1 = 2 and right 2 * 3 / 2 = 3. Integer division decides where
            // the odd pixel goes.
            outRect.left = spacing - column * spacing / 2;
            outRect.right = (column + 1) * spacing / 2;

            // only the first row gets top spacing
            if (position < 2) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        }
    }

    /**
     * Raw Adapter over CodeLabel items, so binding casts the holder back to MenuViewHolder. items
     * is the activity's menuItems list.
     */
    public class MenuAdapter extends RecyclerView.Adapter
    {
        public List<CodeLabel> items;
        public CustomerDashboardActivity activity = CustomerDashboardActivity.this;

        /**
         * Finds the title, thumbnail and card views once per inflated item, so binding does not
         * search the view tree again.
         */
        public class MenuViewHolder extends RecyclerView.ViewHolder
        {
            public TextView titleView;
            public ImageView thumbnailView;
            public CardView cardView;

            public MenuViewHolder(View view)
            {
                super(view);

                titleView = view.findViewById(R.id.title);
                thumbnailView = view.findViewById(R.id.thumbnail);
                cardView = view.findViewById(R.id.cv_menu);
            }
        }


        public MenuAdapter(Context context, List<CodeLabel> items)
        {
            this.items = items;
        }

        /**
         * Each call inflates the menu item layout without attaching it, because RecyclerView
         * attaches it. The log records the screen size on each inflation.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            Log.i("CustomerDashboardAct", "onCreateViewHolder: ScreenSize: " + ScreenUtils.getScreenSize(CustomerDashboardActivity.this));
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_menu_item_new, parent, false);
            return new MenuViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            // In these items, code holds the menu title and label holds the image URL, as
            // populateMenu builds them.
            CodeLabel menu = items.get(position);
            menuHolder.titleView
                    .setText(menu.code);

            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_menu_bike).skipMemoryCache(true);

            RequestOptions requestOptions;
            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so a
            // later load can skip the network.
            requestOptions = RequestOptions
                    .diskCacheStrategyOf(DiskCacheStrategy.ALL);

            // Glide ties the request to this activity's lifecycle and replaces any earlier request
            // on the same recycled thumbnail view. DashboardImageLoadListener receives the load
            // events.
            Glide.with(CustomerDashboardActivity.this).load(menu.label)
                    .listener(new DashboardImageLoadListener(this))
                    .apply(requestOptions)
                    .into(menuHolder.thumbnailView);
            menuCards
                    .add(menuHolder.cardView);
            // Each bind creates a new click listener carrying the adapter and this position's menu
            // item, so a recycled card opens the item it now shows.
            menuHolder.cardView.setOnClickListener(new DashboardMenuClickListener(this, menu));
        }

        /**
         * Counts menuItems directly, so the count matches the grid only after notifyDataSetChanged
         * follows each change to that list.
         */
        @Override
        public int getItemCount()
        {
            return items.size();
        }

    }
}
