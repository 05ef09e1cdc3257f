/*
 * Drives the customer and guest dashboards end to end under Robolectric, with menu replies built
 * from the parallel title and screen arrays below, so that each card's position can be matched to
 * the screen its click should start. Each test registers canned server replies through the base
 * class and launches an activity with the extras the app passes between screens. It then waits for
 * asynchronous work and checks the next started intent, a toast, a tooltip or a stored preference.
 * The tooltip and text helpers read the view tree directly, so the tour assertions depend on the
 * tooltip being the topmost child of the content view and on the order of its text views.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.denzcoskun.imageslider.ImageSlider;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model.ProductModel;
import app.model.UserProfile;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/** The customer and guest dashboards, their banner slider, the intro and the info screens. */
public class DashboardJobsTest extends AppTestBase {
    /**
     * Card titles in the order the customer grid must show them. Index i pairs with
     * CUSTOMER_SCREENS[i], so the two arrays must always be edited together.
     */
    private static final String[] CUSTOMER_MENUS = {"Tracking", "Tracking History", "Party Statement", "Issues",
            "Service Booking", "Showroom", "Free Booking", "Products", "NiloyHero Assistant"};
    /**
     * The screen each customer card must open, by the same index as CUSTOMER_MENUS; for example,
     * index 3 (Issues) must start AddIssuesActivity.
     */
    private static final Class<?>[] CUSTOMER_SCREENS = {TrackingActivity.class, TrackingHistoryOnMapActivity.class,
            PartyStatementActivity.class, AddIssuesActivity.class, AddServiceBookingActivity.class, ShowRoomActivity.class,
            AddOnlineBookingActivity.class, ProductsActivity.class, LiveChatNewActivity.class};
    /**
     * Guest titles in grid order; they are also the first entries of the shared menu reply.
     */
    private static final String[] GUEST_MENUS = {"Free Booking", "Products", "NiloyHero Assistant", "Amaarhero", "Showroom", "Hotline"};
    /**
     * Holds one screen fewer than GUEST_MENUS because the sixth entry, Hotline, dials a number
     * instead of opening an activity. The guest test therefore loops over this array's length and
     * checks position 5 separately.
     */
    private static final Class<?>[] GUEST_SCREENS = {AddOnlineBookingActivity.class, ProductsActivity.class,
            LiveChatNewActivity.class, EMICalculatorActivity.class, ShowRoomActivity.class};

    /** The server's menu list: every customer and guest entry, each with "About <title>" as its text. */
    private static String menus() {
        StringBuilder json = new StringBuilder("[");
        // Guest and customer entries share one reply, so each dashboard has to filter by UserType
        // rather than show the reply as it is. The exact card counts checked in the tests depend
        // on this.
        for (String title : GUEST_MENUS) json.append(menu(title, "Guest")).append(',');
        for (String title : CUSTOMER_MENUS) json.append(menu(title, "Customer")).append(',');
        // Every entry is followed by a comma, so the last character is dropped before the array is
        // closed. This relies on both arrays being non-empty; with no entries at all it would cut
        // the opening bracket instead.
        return json.substring(0, json.length() - 1) + "]";
    }

    private static String menu(String title, String type) {
        // Builds one menu object by concatenation with no escaping, so titles must not contain
        // quotes or backslashes. The image path uses the title's length, so Showroom and Products
        // both point at 8.png.
        return "{\"Title\":\"" + title + "\",\"Description\":\"About " + title + "\",\"UserType\":\"" + type
                + "\",\"ImageUrl\":\"http://127.0.0.1:8080/img/" + title.length() + ".png\",\"IsActive\":true}";
    }

    /**
     * The customer passed as the UserModel extra. Its id 7 and user name C1001 are what the card,
     * token and switch checks look for later.
     */
    private static UserProfile rahim() {
        UserProfile user = new UserProfile();
        user.setId(7);
        user.setName("Rahim Uddin");
        user.setUserName("C1001");
        user.setMobileNumber("01711000001");
        return user;
    }

    private CustomerDashboardActivity customerDashboard() {
        // The menu reply must be registered before launch, because the dashboard asks for its
        // menus while it starts.
        reply("/api/getMenus", menus());
        return launch(CustomerDashboardActivity.class, new Intent().putExtra("UserModel", rahim()));
    }

    private GuestDashboardActivity guestDashboard() {
        reply("/api/getMenus", menus());
        // The guest dashboard takes the user as four string extras rather than a UserProfile, and
        // the guest card checks expect ID and Mobile to come back from these.
        return launch(GuestDashboardActivity.class, new Intent().putExtra("ID", "7").putExtra("Name", "Rahim Uddin")
                .putExtra("Mobile", "01711000001").putExtra("UserName", "C1001"));
    }

    private RecyclerView.ViewHolder card(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // A holder exists only once layout has bound that position, so this waits for it rather
        // than reading it right after the adapter fills.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position);
    }

    private static String title(RecyclerView.ViewHolder card) {
        return ((TextView) card.itemView.findViewById(R.id.title)).getText().toString();
    }

    /** The tooltip over the screen, if one shows. */
    private static GuideView tooltip(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The tour view is added above the screen's content, so only the last child is examined.
        // Any view added after the tooltip would hide it from this helper.
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof GuideView ? (GuideView) top : null;
    }

    /**
     * Joins the text of every TextView under the view, depth first, each followed by a bar. A card
     * titled Tracking with the text About Tracking yields Tracking|About Tracking|. The children
     * of a TextView are not visited.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void customerMenuShowsOnlyCustomerEntriesAndEachCardOpensItsScreen() {
        CustomerDashboardActivity dashboard = customerDashboard();
        RecyclerView grid = dashboard.findViewById(R.id.recycler_view);
        // Waiting for exactly nine items also proves the six guest entries in the same reply were
        // left out.
        waitUntil(() -> grid.getAdapter().getItemCount() == CUSTOMER_MENUS.length);

        for (int i = 0; i < CUSTOMER_MENUS.length; i++) {
            RecyclerView.ViewHolder card = card(dashboard, i);
            assertEquals(CUSTOMER_MENUS[i], title(card));
            card.itemView.findViewById(R.id.cv_menu).performClick();
            // Each click must start exactly one activity. That intent is taken here, before the
            // next card is clicked, so intents stay matched to cards in order.
            Intent next = nextStarted(dashboard);
            assertEquals(CUSTOMER_SCREENS[i].getName(), next.getComponent().getClassName());
            // Showroom, Free Booking and Products receive the user id as an ID string; every other
            // customer screen receives the whole UserProfile as UserModel.
            if (CUSTOMER_MENUS[i].matches("Showroom|Free Booking|Products")) {
                assertEquals("7", next.getStringExtra("ID"));
            } else {
                assertEquals("C1001", ((UserProfile) next.getSerializableExtra("UserModel")).getUserName());
            }
        }
    }

    @Test
    public void theGuidedTourWalksTheCardsAloudOnceOnly() {
        CustomerDashboardActivity dashboard = customerDashboard();
        // The tour starts by itself once the menus have loaded, on the first card.
        waitUntil(() -> tooltip(dashboard) != null);
        assertTrue(texts(tooltip(dashboard)).startsWith("Tracking|About Tracking|"));
        // The first card's description is also spoken, through the dashboard's textToSpeech field.
        assertEquals("About Tracking", shadowOf(dashboard.textToSpeech).getLastSpokenText());

        // Tapping the tooltip moves the tour to the next card, whose text is then shown and
        // spoken.
        tooltip(dashboard).performClick();
        assertTrue(texts(tooltip(dashboard)).startsWith("Tracking History|About Tracking History|"));
        assertEquals("About Tracking History", shadowOf(dashboard.textToSpeech).getLastSpokenText());

        // A second dashboard in the same test gets no automatic tour, even after 1500 ms of
        // settling, but the info button restarts the tour from the first card.
        CustomerDashboardActivity again = customerDashboard();
        settle(1500);
        assertNull(tooltip(again));
        click(again, R.id.btnInfo);
        assertTrue(texts(tooltip(again)).startsWith("Tracking|"));
    }

    @Test
    public void theStoredNotificationTokenIsSentForTheUser() {
        // commit writes synchronously, so the token, device id and device name are already stored
        // when the dashboard starts and reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("NiloyHeroNotification", Context.MODE_PRIVATE).edit()
                .putString("Token", "fcm-token-1").putString("DeviceID", "dev-9").putString("DeviceName", "Pixel 7").commit();
        customerDashboard();
        // The token upload happens after launch, so the test waits for the request before reading
        // its body.
        waitUntil(() -> lastRequest("/api/saveNotificationToken") != null);
        String body = lastRequest("/api/saveNotificationToken").getBody().readUtf8();
        // The body is matched by substrings, so field order and extra fields do not matter; if the
        // check fails, the message shows the whole body.
        assertTrue(body, body.contains("\"UserId\":7") && body.contains("\"Token\":\"fcm-token-1\"")
                && body.contains("\"DeviceId\":\"dev-9\"") && body.contains("\"DeviceName\":\"Pixel 7\""));
    }

    @Test
    public void menuRepliesThatGiveNoCardsSaySo() {
        // No menu reply is registered yet, so this launch meets a failed request and must toast
        // Failed.
        CustomerDashboardActivity failed = launch(CustomerDashboardActivity.class, new Intent().putExtra("UserModel", rahim()));
        assertEquals("Failed.", toast());
        // An empty array counts as a successful reply with no entries, and the dashboard reports
        // it with a different message.
        reply("/api/getMenus", "[]");
        CustomerDashboardActivity empty = launch(CustomerDashboardActivity.class, new Intent().putExtra("UserModel", rahim()));
        assertEquals("No Menu found.", toast());
        // Settling gives the empty dashboard time in which a tour would otherwise have appeared.
        settle(1500);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Both dashboards keep an adapter with zero items rather than none, so getAdapter is not
        // null here.
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertNull(tooltip(empty));
    }

    @Test
    public void theBottomBarAndTheButtonsOpenTheirScreens() {
        CustomerDashboardActivity dashboard = customerDashboard();
        // buttons[i] must open screens[i]. Each intent is consumed before the next click.
        int[] buttons = {R.id.btn2, R.id.profile_image_toolbar, R.id.btnNotification, R.id.btnHeroXtream, R.id.btnAddBike};
        Class<?>[] screens = {BikeInfoActivity.class, ProfileNewActivity.class, NotificationActivity.class,
                XtremBikeActivity.class, BikeListCustomerCodeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(dashboard, buttons[i]);
            assertEquals(screens[i].getName(), nextStarted(dashboard).getComponent().getClassName());
        }
        // The hotline button starts a dial intent with the number filled in; it does not place a
        // call.
        click(dashboard, R.id.btn3);
        Intent dial = nextStarted(dashboard);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09600000000", dial.getDataString());

        click(dashboard, R.id.btn4);
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        // getBoolean is given a default of true, so the check passes only if logout actually wrote
        // false, not if the key was simply removed.
        assertFalse(session.getBoolean("IsLoggedIn", true));
    }

    @Test
    public void guestMenuShowsGuestEntriesTheirTourAndScreensAndTheHotlineDials() {
        GuestDashboardActivity guest = guestDashboard();
        RecyclerView grid = guest.findViewById(R.id.recycler_view);
        // Guest entries come first in the reply, but the grid must still hold exactly six, so the
        // nine customer entries have to be dropped.
        waitUntil(() -> grid.getAdapter().getItemCount() == GUEST_MENUS.length);
        waitUntil(() -> tooltip(guest) != null);
        assertTrue(texts(tooltip(guest)).startsWith("Free Booking|About Free Booking|"));
        tooltip(guest).performClick();
        assertTrue(texts(tooltip(guest)).startsWith("Products|About Products|"));
        // The guest dashboard speaks through a field named tts, not textToSpeech.
        assertEquals("About Products", shadowOf(guest.tts).getLastSpokenText());

        for (int i = 0; i < GUEST_SCREENS.length; i++) {
            RecyclerView.ViewHolder card = card(guest, i);
            assertEquals(GUEST_MENUS[i], title(card));
            card.itemView.findViewById(R.id.cv_menu).performClick();
            Intent next = nextStarted(guest);
            assertEquals(GUEST_SCREENS[i].getName(), next.getComponent().getClassName());
            // Every guest screen gets the id and the mobile number as string extras copied from
            // the launch intent.
            assertEquals("7", next.getStringExtra("ID"));
            assertEquals("01711000001", next.getStringExtra("Mobile"));
        }
        // Position 5 is Hotline, which has no screen. Its number differs from the one on the
        // customer bottom bar.
        card(guest, 5).itemView.findViewById(R.id.cv_menu).performClick();
        Intent dial = nextStarted(guest);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        click(guest, R.id.btnHeroXtream);
        Intent xtreme = nextStarted(guest);
        assertEquals(XtremBikeActivity.class.getName(), xtreme.getComponent().getClassName());
        // On the guest dashboard this button passes a ProductModel extra that names a bike, rather
        // than the user.
        assertEquals("Hero Xtreme 200S", ((ProductModel) xtreme.getSerializableExtra("ProductModel")).getName());
    }

    @Test
    public void switchingToGuestAndBackKeepsTheUser() {
        CustomerDashboardActivity dashboard = customerDashboard();
        // Switching to guest finishes the customer dashboard. The intent it starts is reused
        // unchanged to launch the guest dashboard.
        click(dashboard, R.id.btnSwitchAsGuest);
        Intent toGuest = nextStarted(dashboard);
        assertEquals(GuestDashboardActivity.class.getName(), toGuest.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        GuestDashboardActivity guest = launch(GuestDashboardActivity.class, toGuest);
        // The guest reads the login name from the intent the customer dashboard built, which is
        // how the user name survives the switch.
        assertEquals("C1001", guest.userLoginName);
        // Registered after launch but before the click, because switching back is what asks for
        // the bike list by login name. A non-empty list leads to the customer dashboard.
        reply("/api/getBikeList", "[{\"Id\":101,\"CustCode\":\"C1001\",\"ModelName\":\"Hero Hunk 150R\"}]");
        click(guest, R.id.btnSwitchAsCustomer);
        Intent toCustomer = nextStarted(guest);
        assertEquals(CustomerDashboardActivity.class.getName(), toCustomer.getComponent().getClassName());
        UserProfile user = (UserProfile) toCustomer.getSerializableExtra("UserModel");
        assertEquals("C1001", user.getUserName());
        assertEquals("01711000001", user.getMobileNumber());
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
    }

    @Test
    public void aGuestWithoutBikesIsSentToAddOneAndSkippingComesBackAsTheSameGuest() {
        GuestDashboardActivity guest = guestDashboard();
        // An empty bike list sends the guest to AddCustomerCheckActivity instead, still carrying
        // the user as a UserProfile.
        reply("/api/getBikeList", "[]");
        click(guest, R.id.btnSwitchAsCustomer);
        Intent toAdd = nextStarted(guest);
        assertEquals(AddCustomerCheckActivity.class.getName(), toAdd.getComponent().getClassName());
        UserProfile user = (UserProfile) toAdd.getSerializableExtra("UserModel");
        assertEquals("C1001", user.getUserName());
        assertEquals("01711000001", user.getMobileNumber());

        // AddCustomerActivity is launched directly with the same user. Skipping it must produce a
        // guest dashboard with all four user fields unchanged.
        AddCustomerActivity add = launch(AddCustomerActivity.class, new Intent().putExtra("UserModel", rahim()));
        click(add, R.id.btnSkip);
        GuestDashboardActivity back = launch(GuestDashboardActivity.class, nextStarted(add));
        assertEquals("7", back.userId);
        assertEquals("Rahim Uddin", back.userName);
        assertEquals("01711000001", back.userMobile);
        assertEquals("C1001", back.userLoginName);
    }

    @Test
    public void theBannerShowsTheSlidesInTurnOnBothDashboards() {
        ImageSlider[] sliders = {customerDashboard().findViewById(R.id.image_slider_banner),
                guestDashboard().findViewById(R.id.image_slider_banner)};
        for (ImageSlider slider : sliders) {
            String first = texts(slider);
            // 1100 ms is enough for the slider to advance once. The second read must differ from
            // the first and consist of exactly one label of the form Slide n/4.
            settle(1100);
            String second = texts(slider);
            assertTrue(first + " then " + second, !first.equals(second) && second.matches("Slide \\d/4\\|"));
        }
    }

    @Test
    public void theIntroPagesThroughItsDotsAndStartLeavesForTheSplash() {
        WelcomeActivity intro = launch(WelcomeActivity.class, new Intent());
        ViewPager pager = intro.findViewById(R.id.View_Pager_new);
        // Five dots mean five pages, indices 0 to 4, so the loop clicks next four times and checks
        // each new index.
        assertEquals(5, ((ViewGroup) intro.findViewById(R.id.dotsLayout)).getChildCount());
        for (int page = 1; page < 5; page++) {
            click(intro, R.id.btn_next);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the next button reads Start and skip is hidden, so a fifth click leaves
        // for the splash and finishes the intro.
        assertEquals("Start", ((TextView) intro.findViewById(R.id.btn_next)).getText().toString());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.btn_skip).getVisibility());
        click(intro, R.id.btn_next);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theInfoScreensShowTheirText() {
        Class<?>[] screens = {BikeInfoActivity.class, DocumentsActivity.class, TestActivity.class, DemoDashboardActivity.class};
        String[] shown = {"Keep your bike papers", "National ID", "test screen", "A preview of the dashboard"};
        for (int i = 0; i < screens.length; i++) {
            // These screens need no extras, so they are built without an intent. asSubclass
            // narrows the Class<?> to a type buildActivity accepts.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertTrue(screens[i].getSimpleName(), texts(screen.getWindow().getDecorView()).contains(shown[i]));
        }
    }
}
