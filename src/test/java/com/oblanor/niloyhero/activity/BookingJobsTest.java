/*
 * Robolectric tests drive the online booking, service booking, issue and notification screens
 * against canned server replies. They check both what each screen shows and the JSON body or query
 * path it sends. Each test stubs paths with reply, launches an activity with user or detail
 * extras, and waits for asynchronous loads with waitUntil. It then acts through pick, click and
 * type, and reads results from views, toasts, dialogs and recorded requests. The two form helpers
 * pick in the order the drop-downs depend on each other: model before price, district before
 * showroom or centre.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.model.District;
import app.model.ProductModel;
import app.model.UserProfile;

/** Free online booking, service booking, issues and notifications. */
public class BookingJobsTest extends AppTestBase {
    /**
     * Serialized profile passed as the "UserModel" extra; its Id 1 and UserName C1001 reappear
     * below as UserId, CustCode and the userName or customerCode query values the screens send.
     */
    private static final String USER = "{\"Id\":1,\"UserName\":\"C1001\",\"Name\":\"Rahim Uddin\",\"MobileNumber\":\"01711000001\"}";
    /**
     * Two bikes of one customer; picking index 1 selects Id 102, which the service form sends as
     * ModelId and the issue form as BikeId.
     */
    private static final String BIKES = "[{\"Id\":101,\"Name\":\"Rahim Uddin\",\"CustCode\":\"C1001\",\"ModelName\":\"Hero Hunk 150R\",\"FrameNo\":\"F101\"},"
            + "{\"Id\":102,\"Name\":\"Rahim Uddin\",\"CustCode\":\"C1001\",\"ModelName\":\"Hero Glamour 125\",\"FrameNo\":\"F102\"}]";
    /**
     * DistID values are strings here, yet picking index 0 yields districtId=1 in the queries and
     * the number 1 in the saved booking.
     */
    private static final String DISTRICTS = "[{\"DistID\":\"1\",\"DistName\":\"Dhaka\"},{\"DistID\":\"2\",\"DistName\":\"Chattogram\"}]";
    /**
     * Index 1 is Id 1092, which the service form later puts in the bay schedule query as centerId.
     */
    private static final String CENTRES = "[{\"Id\":1090,\"DealerName\":\"Centre Tejgaon\"},{\"Id\":1092,\"DealerName\":\"Centre Uttara\"}]";

    private static Intent withUser() {
        // Gson builds a real UserProfile so the screens reading the "UserModel" extra get an
        // object, and the issue list test can read it back as a Serializable extra.
        return new Intent().putExtra("UserModel", new Gson().fromJson(USER, UserProfile.class));
    }

    /** The extras the dashboards, Hero Xtreme and product details give the booking form. */
    private static Intent withDetails() {
        // All three extras are plain strings; ID "1" is what the booking form stores as customerId
        // and sends as a string UserId.
        return new Intent().putExtra("ID", "1").putExtra("Name", "Rahim Uddin").putExtra("Mobile", "01711000001");
    }

    private static String text(Activity screen, int id) {
        // The cast throws if the id is missing or not a text view, so a wrong id fails the test
        // instead of reading as empty text.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        // Same lookup as the activity overload, but inside a single RecyclerView row so each row's
        // fields can be read separately.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        // Returns an empty string, never null, when no dialog is showing or it has no standard
        // message view, so waitUntil conditions using equals or startsWith can be polled before
        // the dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    private JsonObject sent(String path) {
        // The recorded body buffer is cloned before reading because reading consumes an okio
        // buffer; without the clone a second sent call for the same path would get an empty body.
        return JsonParser.parseString(lastRequest(path).getBody().clone().readUtf8()).getAsJsonObject();
    }

    private View row(Activity screen, int list, int n) {
        // settle gives the RecyclerView time to lay out; getChildAt only returns attached rows, so
        // n must be a row on screen or the result is null.
        settle(100);
        return ((RecyclerView) screen.findViewById(list)).getChildAt(n);
    }

    /** The booking form with model 2, Dhaka and its second showroom chosen. */
    private AddOnlineBookingActivity fillBookingForm() {
        // Index 1 has ModelId 2 and VariantId 5; these two values form the summary query and go
        // into the saved booking.
        reply("/api/getModels", "[{\"ModelId\":1,\"VariantId\":1,\"Name\":\"Hero Hunk 150R\",\"Code\":\"HUNK\"},"
                + "{\"ModelId\":2,\"VariantId\":5,\"Name\":\"Hero Glamour 125\",\"Code\":\"GLAMOUR\"}]");
        reply("/api/getDistricts", DISTRICTS);
        reply("/api/getShowrooms", "[{\"Id\":11,\"DealerName\":\"Mirpur Showroom\"},{\"Id\":12,\"DealerName\":\"Dhanmondi Showroom\"}]");
        // OfferPrice 141900 is the value the helper waits to see and the one the save must send.
        reply("/api/getBookingSummary", "{\"BeforeDiscountPrice\":146900,\"DiscountPrice\":5000,\"OfferPrice\":141900}");
        AddOnlineBookingActivity form = launch(AddOnlineBookingActivity.class, withDetails());
        // Both adapters are set only after their replies arrive, so picking earlier would have
        // nothing to select.
        waitUntil(() -> form.modelSpinner.getAdapter() != null && form.districtSpinner.getAdapter() != null);
        assertEquals("Hero Glamour 125", ((ProductModel) form.modelSpinner.getAdapter().getItem(1)).getName());
        assertEquals("Chattogram", ((District) form.districtSpinner.getAdapter().getItem(1)).getDistName());
        // Picking the model requests its summary; waiting for the offer price proves the reply was
        // applied before the next pick.
        pick(form, R.id.autoCompleteModelSpinner, 1);
        waitUntil(() -> text(form, R.id.txtOfferPrice).equals("141900"));
        // District index 0 (DistID "1") triggers the showroom load, whose adapter is set later, so
        // the showroom pick must wait for it.
        pick(form, R.id.autoCompleteDistrictSpinner, 0);
        waitUntil(() -> form.showroomSpinner.getAdapter() != null);
        // Showroom index 1 is Id 12, expected as ShowroomId in the save body.
        pick(form, R.id.autoCompleteShowroomSpinner, 1);
        return form;
    }

    @Test
    public void freeBookingFillsEachDropDownShowsThePriceAndSaves() {
        // A nonzero Id counts as a successful save; the next test replies with Id 0 to get the
        // refusal.
        reply("/api/saveOnlineBooking", "{\"Id\":9}");
        AddOnlineBookingActivity form = fillBookingForm();
        assertEquals("Rahim Uddin", text(form, R.id.etFullName));
        // The query joins the picked model's ModelId and VariantId, 2 and 5.
        assertEquals("/api/getBookingSummary?modelId=2&variantId=5", lastRequest("/api/getBookingSummary").getPath());
        assertEquals("/api/getShowrooms?districtId=1", lastRequest("/api/getShowrooms").getPath());
        assertEquals("146900", text(form, R.id.txtBeforeDiscountPrice));
        assertEquals("5000", text(form, R.id.txtDiscountPrice));

        click(form, R.id.btnAddOnlineBooking);
        // Success is shown in a dialog rather than a toast, so the dialog message is polled until
        // the save reply has been handled.
        waitUntil(() -> dialogText().equals("Save successfully."));
        assertEquals("Save successfully.", dialogText());
        JsonObject booking = sent("/api/saveOnlineBooking");
        // UserId is sent as the string from the ID extra, while the model, variant, showroom and
        // district ids go as numbers.
        assertEquals("1", booking.get("UserId").getAsString());
        assertEquals(2, booking.get("ModelId").getAsInt());
        assertEquals(5, booking.get("VariantId").getAsInt());
        assertEquals(12, booking.get("ShowroomId").getAsInt());
        assertEquals(1, booking.get("DistrictId").getAsInt());
        assertEquals(141900, booking.get("OfferPrice").getAsInt());
        assertEquals("01711000001", booking.get("MobileNumber").getAsString());
    }

    @Test
    public void freeBookingRefusesAnEmptyNameOrMobileAndReportsARefusedSave() {
        // Id 0 makes the form report the save as refused with a toast.
        reply("/api/saveOnlineBooking", "{\"Id\":0}");
        AddOnlineBookingActivity form = fillBookingForm();
        click(form, R.id.btnAddOnlineBooking);
        assertEquals("Save failed.", toast());

        // Only requests made after this point are recorded, so the assertNull checks below see
        // only saves attempted after the refusal.
        requests.clear();
        // With no price fields the form shows the literal text "null" as the offer price and
        // refuses to save until a model is picked again.
        reply("/api/getBookingSummary", "{}"); // a model whose summary has no prices
        pick(form, R.id.autoCompleteModelSpinner, 0);
        waitUntil(() -> text(form, R.id.txtOfferPrice).equals("null"));
        click(form, R.id.btnAddOnlineBooking);
        assertEquals("Price not found. Select the model again.", toast());
        assertNull(lastRequest("/api/saveOnlineBooking"));

        // A name of only spaces is refused, so the check trims it; the name check also runs before
        // the price check, since the price is still missing here yet the name message appears.
        type(form, R.id.etFullName, "  ");
        click(form, R.id.btnAddOnlineBooking);
        assertEquals("Enter Full Name", toast());
        type(form, R.id.etFullName, "Rahim Uddin");
        type(form, R.id.etMobile, "");
        click(form, R.id.btnAddOnlineBooking);
        assertEquals("Enter Mobile", toast());
        // None of the three refused clicks reached the server.
        assertNull(lastRequest("/api/saveOnlineBooking"));
    }

    @Test
    public void bookingListShowsTheUsersBookingsAndItsAddButtonOpensTheFormForThem() {
        // One booking whose offer price the list row shows with a " TK" suffix.
        reply("/api/getOnlineBookingList", "[{\"Id\":9,\"CustomerName\":\"Rahim Uddin\",\"ModelName\":\"Hero Glamour 125\","
                + "\"ShowroomName\":\"Dhanmondi Showroom\",\"DistrictName\":\"Dhaka\",\"OfferPrice\":141900,\"BookingDate\":\"2026-12-15\"}]");
        AddOnlineBookingActivity form = launch(AddOnlineBookingActivity.class, withDetails());
        click(form, R.id.fabOnlineBookingList);
        // nextStarted gives the intent the form started; launching the list from it checks that
        // the extras were passed along.
        OnlineBookingActivity list = launch(OnlineBookingActivity.class, nextStarted(form));
        waitUntil(() -> list.bookings.size() == 1);
        // The userId in the query is the ID extra "1" handed over by the form.
        assertEquals("/api/getOnlineBookingList?userId=1", lastRequest("/api/getOnlineBookingList").getPath());
        View booking = row(list, R.id.rvOnlineBooking, 0);
        assertEquals("Hero Glamour 125", text(booking, R.id.txtmodel));
        assertEquals("Dhanmondi Showroom", text(booking, R.id.txtShowroom));
        assertEquals("141900 TK", text(booking, R.id.txtOfferPrice));

        // The add button must pass the details on: the reopened form gets customerId "1" and the
        // mobile number prefilled.
        click(list, R.id.fabAddOnlineBooking);
        Intent add = nextStarted(list);
        assertEquals(AddOnlineBookingActivity.class.getName(), add.getComponent().getClassName());
        AddOnlineBookingActivity again = launch(AddOnlineBookingActivity.class, add);
        assertEquals("1", again.customerId);
        assertEquals("01711000001", text(again, R.id.etMobile));
    }

    @Test
    public void heroXtremeBookOnlineOpensTheBookingFormForTheUser() {
        // An empty ProductModel is enough for this page to open; only the forwarding of ID and
        // Name is checked.
        XtremBikeActivity page = launch(XtremBikeActivity.class, withDetails().putExtra("ProductModel", new ProductModel()));
        click(page, R.id.btnOnlineBooking);
        Intent next = nextStarted(page);
        assertEquals(AddOnlineBookingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ID"));
        assertEquals("Rahim Uddin", next.getStringExtra("Name"));
    }

    /** The service form with the second bike and Dhaka chosen. */
    private AddServiceBookingActivity serviceFormInDhaka() {
        // All three lists are stubbed before launch because the form requests them as the picks
        // happen.
        reply("/api/getBikeList", BIKES);
        reply("/api/getDistricts", DISTRICTS);
        reply("/api/getServiceCenters", CENTRES);
        AddServiceBookingActivity form = launch(AddServiceBookingActivity.class, withUser());
        // Each wait lets the list from the previous reply arrive before it is picked from.
        waitUntil(() -> form.bikeSpinner.getAdapter() != null);
        pick(form, R.id.autoCompleteBikeSpinner, 1);
        waitUntil(() -> form.districtSpinner.getAdapter() != null);
        pick(form, R.id.autoCompleteDistrictSpinner, 0);
        waitUntil(() -> form.serviceCenterSpinner.getAdapter() != null);
        return form;
    }

    @Test
    public void serviceBookingShowsTheBaysOfTheChosenCentreAndDateAndBooksASlot() {
        AddServiceBookingActivity form = serviceFormInDhaka();
        // The bike field shows ModelName and FrameNo joined by a hyphen for the second bike.
        assertEquals("Hero Glamour 125-F102", text(form, R.id.autoCompleteBikeSpinner));
        assertEquals("/api/getServiceCenters?districtId=1", lastRequest("/api/getServiceCenters").getPath());
        // The first schedule query, made on picking a centre before any date, returns a single
        // slot.
        reply("/api/getBaySchedule", "[{\"Id\":5,\"StartTime\":\"10:00\",\"EndTime\":\"11:00\"}]");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 1);
        waitUntil(() -> form.bayScheduleList.size() == 1);

        click(form, R.id.btnCalender);
        // The calendar button opens a DatePickerDialog, which is the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 20);
        // Month gets +1 because Calendar.MONTH is zero-based, and parts are not zero-padded; month
        // index 2 and day 5 give a date ending "-3-5".
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE);
        // Two slots for the chosen date are stubbed before confirming, since confirming the date
        // triggers the query.
        reply("/api/getBaySchedule", "[{\"Id\":7,\"Date\":\"" + date + "\",\"StartTime\":\"10:00\",\"EndTime\":\"11:00\"},"
                + "{\"Id\":8,\"Date\":\"" + date + "\",\"StartTime\":\"11:00\",\"EndTime\":\"12:00\"}]");
        // DatePickerDialog takes the zero-based month, so Calendar.MONTH is passed unchanged here.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        // The expected time field shows the date in the same unpadded form built above.
        assertEquals(date, text(form, R.id.txtExpectedTime));
        waitUntil(() -> form.bayScheduleList.size() == 2);
        // The query carries centre 1092 and the chosen date.
        assertEquals("/api/getBaySchedule?centerId=1092&date=" + date, lastRequest("/api/getBaySchedule").getPath());
        // Row 1 is the slot with Id 8, which must come back as ScheduleId.
        View slot = row(form, R.id.rvBaySchedule, 1);
        assertEquals("11:00 - 12:00", text(slot, R.id.txtStartEnd));
        slot.performClick();
        // The minor radio button makes ServiceType "Minor".
        click(form, R.id.rbMinor);

        reply("/api/addServiceBooking", "{\"Id\":3,\"Status\":\"Success\"}");
        click(form, R.id.btnAddServiceBooking);
        // startsWith is used because the success dialog may carry more text after this phrase.
        waitUntil(() -> dialogText().startsWith("Booked successfully."));
        assertTrue(dialogText().startsWith("Booked successfully."));
        JsonObject request = sent("/api/addServiceBooking");
        assertEquals("C1001", request.get("CustCode").getAsString());
        assertEquals(date, request.get("ExpectedServiceDate").getAsString());
        assertEquals(8, request.get("ScheduleId").getAsInt());
        // ModelId is filled with the chosen bike's Id 102, not a model id from a model list.
        assertEquals(102, request.get("ModelId").getAsInt());
        assertEquals("Minor", request.get("ServiceType").getAsString());
        assertEquals(1, request.get("UserId").getAsInt());
    }

    @Test
    public void serviceBookingAsksForADistrictACentreAndASlotAndReportsAFailedBooking() {
        reply("/api/getBikeList", BIKES);
        // Only the bike list is stubbed and no district is chosen, so district is the first thing
        // Save asks for.
        AddServiceBookingActivity form = launch(AddServiceBookingActivity.class, withUser());
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Select District.", toast());

        // form now refers to a fresh screen with a bike and district chosen but no centre.
        form = serviceFormInDhaka();
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Select Service Center.", toast());
        reply("/api/getBaySchedule", "[]");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 0);
        // An empty schedule shows a toast and leaves no slot to pick, so Save then asks for one.
        assertEquals("No Schedule Found.", toast());
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Select Schedule", toast());

        reply("/api/getBaySchedule", "[{\"Id\":7,\"Date\":\"2027-01-05\",\"StartTime\":\"10:00\",\"EndTime\":\"11:00\"}]");
        // A Failed status with a message still gives only the generic failure toast; the server's
        // Msg is not shown.
        reply("/api/addServiceBooking", "{\"Status\":\"Failed\",\"Msg\":\"This schedule is already booked.\"}");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 0);
        // Lambdas need an effectively final variable and form was reassigned above, so chosen
        // holds the same screen.
        AddServiceBookingActivity chosen = form;
        waitUntil(() -> chosen.bayScheduleList.size() == 1);
        row(form, R.id.rvBaySchedule, 0).performClick();
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Service Booking Failed", toast());

        // Picking another centre replaces the list, and the slot chosen from the old list is
        // dropped, so Save asks for a schedule again.
        reply("/api/getBaySchedule", "[{\"Id\":9,\"Date\":\"2027-01-05\",\"StartTime\":\"12:00\",\"EndTime\":\"13:00\"}]");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 1);
        waitUntil(() -> chosen.bayScheduleList.get(0).getId() == 9);
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Select Schedule", toast());

        // A centre with no free bay, or a failed query, leaves no slot of the one before.
        row(form, R.id.rvBaySchedule, 0).performClick();
        reply("/api/getBaySchedule", "[]");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 0);
        assertEquals("No Schedule Found.", toast());
        assertTrue(form.bayScheduleList.isEmpty());
        click(form, R.id.btnAddServiceBooking);
        assertEquals("Select Schedule", toast());
        reply("/api/getBaySchedule", "[{\"Id\":9,\"Date\":\"2027-01-05\",\"StartTime\":\"12:00\",\"EndTime\":\"13:00\"}]");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 1);
        waitUntil(() -> chosen.bayScheduleList.size() == 1);
        row(form, R.id.rvBaySchedule, 0).performClick();
        // Without a stub the schedule query fails; the failure toast appears and the list and
        // selectedSlot are both emptied.
        replies.remove("/api/getBaySchedule");
        pick(form, R.id.autoCompleteServiceCenterSpinner, 0);
        assertEquals("Bay schedule error.", toast());
        assertTrue(form.bayScheduleList.isEmpty());
        assertNull(form.selectedSlot);
    }

    @Test
    public void serviceBookingListShowsTheUsersBookings() {
        reply("/api/getBikeList", BIKES);
        reply("/api/getServiceBookingList", "[{\"Id\":3,\"ExpectedServiceDate\":\"2027-01-05\",\"StartTime\":\"11:00\",\"EndTime\":\"12:00\","
                + "\"ShowroomName\":\"Centre Uttara\",\"ServiceType\":\"Minor\"}]");
        AddServiceBookingActivity form = launch(AddServiceBookingActivity.class, withUser());
        click(form, R.id.fabServiceList);
        ServiceBookingListActivity list = launch(ServiceBookingListActivity.class, nextStarted(form));
        waitUntil(() -> list.bookings.size() == 1);
        assertEquals("/api/getServiceBookingList?userName=C1001", lastRequest("/api/getServiceBookingList").getPath());
        View booking = row(list, R.id.rvServiceBooking, 0);
        assertEquals("2027-01-05 (11:00 to 12:00)", text(booking, R.id.txtDate));
        assertEquals("Centre Uttara", text(booking, R.id.txtCenter));
        assertEquals("Minor", text(booking, R.id.txtService));
    }

    @Test
    public void anIssueIsSavedForTheChosenBikeAndTabAndARefusedOneIsReported() {
        reply("/api/getBikeList", BIKES);
        // This reply counts as a saved issue; once the stub is removed below the same submit is
        // reported as failed.
        reply("/api/saveIssue", "{\"Comments\":\"Brake noise\",\"Status\":\"Open\"}");
        AddIssuesActivity form = launch(AddIssuesActivity.class, withUser());
        waitUntil(() -> form.bikeSpinner.getAdapter() != null);
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
        pick(form, R.id.autoCompleteBikeSpinner, 1);
        // The parts tab button makes the issue's Tab 3.
        click(form, R.id.btnParts);
        type(form, R.id.txtComments, "Brake noise");
        click(form, R.id.btnSubmitIssue);
        assertEquals("Issue saved successful.", toast());
        // A successful save clears the comment field, so the next submit sends an empty comment.
        assertEquals("", form.commentsLayout.getEditText().getText().toString());
        JsonObject issue = sent("/api/saveIssue");
        assertEquals(102, issue.get("BikeId").getAsInt());
        assertEquals(3, issue.get("Tab").getAsInt());
        assertEquals("Brake noise", issue.get("Comment").getAsString());
        // UserId here is the user name C1001 as a string, unlike the service booking's numeric 1.
        assertEquals("C1001", issue.get("UserId").getAsString());

        replies.remove("/api/saveIssue");
        click(form, R.id.btnSubmitIssue);
        assertEquals("Saving Issue Failed.", toast());
        // The failed attempt was still sent, with the empty comment left by the save before, so an
        // empty comment is not refused.
        assertEquals("", sent("/api/saveIssue").get("Comment").getAsString());
    }

    @Test
    public void issueListShowsTheIssuesAndItsAddButtonOpensTheFormForTheUser() {
        reply("/api/getBikeList", BIKES);
        reply("/api/getCmsComplainIssueByCustCode", "[{\"Comments\":\"Brake noise\",\"IssueDate\":\"2026-12-15\",\"IssueType\":\"Parts\","
                + "\"Status\":\"Open\",\"Description\":\"Parts issue about Hero Glamour 125: Brake noise\"}]");
        AddIssuesActivity form = launch(AddIssuesActivity.class, withUser());
        click(form, R.id.fabIssueList);
        IssueListActivity list = launch(IssueListActivity.class, nextStarted(form));
        waitUntil(() -> list.issues.size() == 1);
        assertEquals("/api/getCmsComplainIssueByCustCode?userName=C1001", lastRequest("/api/getCmsComplainIssueByCustCode").getPath());
        View issue = row(list, R.id.rvIssues, 0);
        assertEquals("Parts", text(issue, R.id.txtIssueType));
        assertEquals("Brake noise", text(issue, R.id.txtIssueComments));
        // Tapping a row shows its Description as a toast.
        issue.performClick();
        assertEquals("Parts issue about Hero Glamour 125: Brake noise", toast());

        click(list, R.id.fabAddIssues);
        Intent add = nextStarted(list);
        assertEquals("C1001", ((UserProfile) add.getSerializableExtra("UserModel")).getUserName());
        // Cleared so the bike-list request checked below comes from the relaunched form.
        requests.clear();
        AddIssuesActivity again = launch(AddIssuesActivity.class, add);
        waitUntil(() -> again.bikeSpinner.getAdapter() != null);
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
    }

    @Test
    public void theBellOpensTheUsersNotificationsEachWithTheIconOfItsTitle() {
        // Titles and icons are parallel arrays: each title must show the icon at the same index,
        // with "Bike Added" showing ic_notification.
        String[] titles = {"Service", "Online Booking", "Complain Notification", "Bike Added"};
        int[] icons = {R.drawable.ic_service_tab, R.drawable.ic_menu_booking, R.drawable.ic_complain, R.drawable.ic_notification};
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < titles.length; i++) {
            // Builds each notification with Id i+1 and Details "Note i+1", so row i can be matched
            // by its text.
            json.append(i > 0 ? "," : "").append("{\"Id\":").append(i + 1).append(",\"Title\":\"").append(titles[i])
                    .append("\",\"Details\":\"Note ").append(i + 1).append("\",\"EntryDate\":\"2026-12-15 10:00:00\"}");
        }
        reply("/api/getNotifications", json.append("]").toString());
        CustomerDashboardActivity dashboard = launch(CustomerDashboardActivity.class, withUser());
        click(dashboard, R.id.btnNotification);
        NotificationActivity screen = launch(NotificationActivity.class, nextStarted(dashboard));
        waitUntil(() -> screen.notifications.size() == 4);
        assertEquals("/api/getNotifications?userName=C1001", lastRequest("/api/getNotifications").getPath());
        for (int i = 0; i < titles.length; i++) {
            View note = row(screen, R.id.rvNotification, i);
            assertEquals(titles[i], text(note, R.id.txtTitle));
            assertEquals("Note " + (i + 1), text(note, R.id.txtDetails));
            ImageView icon = note.findViewById(R.id.imgIconType);
            // The title is the failure message so a mismatch names the row; getCreatedFromResId
            // gives the resource the drawable was loaded from.
            assertEquals(titles[i], icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void listsShowNoDataWhenEmptyAndSayWhenTheirLoadFails() {
        // Every list gets an empty array, which should show its no-data text rather than a toast.
        for (String path : new String[] {"getOnlineBookingList", "getServiceBookingList", "getCmsComplainIssueByCustCode", "getNotifications"}) {
            reply("/api/" + path, "[]");
        }
        Activity[] screens = {launch(OnlineBookingActivity.class, withDetails()), launch(ServiceBookingListActivity.class, withUser()),
                launch(IssueListActivity.class, withUser()), launch(NotificationActivity.class, withUser())};
        for (Activity screen : screens) {
            View noData = screen.findViewById(R.id.txtNoDataFound);
            // noData is declared inside the loop, so each lambda captures the view of its own
            // screen.
            waitUntil(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(screen.getClass().getSimpleName(), View.VISIBLE, noData.getVisibility());
        }

        // With no stubs every load fails, and each screen reports it with its own message; the
        // notification screen's wording differs from the other three.
        replies.clear();
        launch(OnlineBookingActivity.class, withDetails());
        launch(ServiceBookingListActivity.class, withUser());
        launch(IssueListActivity.class, withUser());
        launch(NotificationActivity.class, withUser());
        for (String said : new String[] {"No Booking list found: Service Error.", "No service list found: Service Error.",
                "Issue load failed: Service Error.", "Data load Failed."}) {
            // showedToast searches all toasts shown so far, not just the latest, as four screens
            // each post one.
            waitUntil(() -> ShadowToast.showedToast(said));
            assertTrue(said, ShadowToast.showedToast(said));
        }
    }

    @Test
    public void aPullWhileOfflineSaysSoAndStopsTheSpinner() {
        for (String path : new String[] {"getOnlineBookingList", "getServiceBookingList", "getCmsComplainIssueByCustCode"}) {
            reply("/api/" + path, "[]");
        }
        Activity[] screens = {launch(OnlineBookingActivity.class, withDetails()), launch(ServiceBookingListActivity.class, withUser()),
                launch(IssueListActivity.class, withUser())};
        int[] pulls = {R.id.swipeOnlineBooking, R.id.swipeServiceBooking, R.id.swipeIssues};
        for (int i = 0; i < screens.length; i++) {
            // A null active network makes each screen see no connection before its refresh runs.
            shadowOf((ConnectivityManager) screens[i].getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            SwipeRefreshLayout pull = screens[i].findViewById(pulls[i]);
            pull.setRefreshing(true); // as the finger's pull does
            ((SwipeRefreshLayout.OnRefreshListener) screens[i]).onRefresh();
            // The refresh checks connectivity first and reports it with a toast instead of
            // loading.
            assertEquals("Please check internet connection.", toast());
            // The spinner must be stopped even though nothing loads; otherwise it would keep
            // spinning after the refused refresh.
            assertFalse(screens[i].getClass().getSimpleName(), pull.isRefreshing());
        }
    }
}
