/*
 * Exercises the party statement, the EMI calculator with its bottom-sheet inquiry form, the
 * product list and details, and the fixed-model specification page, each against canned JSON
 * replies keyed by path. Helpers build the common starting states: statementOfTheFirstBike loads
 * the bike list and picks the first bike, calculatorWith picks a model and types a down payment,
 * and openInquiry presses save and waits for the sheet fragment to have its view. The static pick
 * and type overloads work on views inside the sheet, which the activity-based helpers do not
 * reach. Assertions read both the text on screen and the recorded request paths and bodies.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.emi.EmiInquirySheet;
import app.model.ProductModel;
import app.model.UserProfile;

/** The party statement, the EMI calculator and its inquiry sheet, products and the Hero Xtreme page. */
public class StatementEmiProductJobsTest extends AppTestBase {
    /**
     * One bike whose CustCode equals the user name given to the statement screen, so the order and
     * receipt requests that follow carry the same code.
     */
    private static final String BIKES = "[{\"Id\":101,\"Name\":\"Rahim Uddin\",\"CustCode\":\"C1001\",\"ModelName\":\"Hero Hunk 150R\",\"FrameNo\":\"F101\",\"MobileNo\":\"01711000001\"}]";
    /**
     * Two models; the first one's price, registration fee, minimum down payment and ServiceCharge
     * of 12 per cent feed every EMI figure checked below.
     */
    private static final String MODELS = "[{\"ModelId\":1,\"VariantId\":1,\"Name\":\"Hero Hunk 150R\",\"Code\":\"HUNK\",\"Brand\":\"Hero\",\"Price\":189900,\"RegistrationFee\":17500,\"MinimumDp\":40000,\"ServiceCharge\":12},"
            + "{\"ModelId\":2,\"VariantId\":2,\"Name\":\"Hero Glamour 125\",\"Code\":\"GLAM\",\"Brand\":\"Hero\",\"Price\":146900,\"RegistrationFee\":12500,\"MinimumDp\":30000,\"ServiceCharge\":12}]";
    private static final String DISTRICTS = "[{\"DistID\":\"1\",\"DistName\":\"Dhaka\"},{\"DistID\":\"2\",\"DistName\":\"Chattogram\"}]";
    /**
     * Both thanas belong to district 1, yet replies are keyed by path alone, so the same list
     * answers whatever district the sheet asks for.
     */
    private static final String THANAS = "[{\"Id\":101,\"ThanaName\":\"Mirpur\",\"DistrictId\":1},{\"Id\":102,\"ThanaName\":\"Dhanmondi\",\"DistrictId\":1}]";
    /**
     * Four rows in four categories; which categories get a group of their own and which fall into
     * OTHERS differs between the details screen and the fixed-model page, as the last tests show.
     */
    private static final String SPECS = "[{\"Category\":\"ENGINE\",\"Name\":\"Type\",\"Value\":\"4 stroke\"},{\"Category\":\"BRAKES\",\"Name\":\"Front\",\"Value\":\"Disc\"},"
            + "{\"Category\":\"Power & Performance\",\"Name\":\"Max power\",\"Value\":\"18 PS\"},{\"Category\":\"Fuel\",\"Name\":\"Tank\",\"Value\":\"12 L\"}]";

    /**
     * Extras shared by the calculator, product and fixed-model screens; the mobile and the ID are
     * the values later found on the booking intent.
     */
    private static Intent userDetails() {
        return new Intent().putExtra("ID", "1").putExtra("Name", "Rahim Uddin").putExtra("Mobile", "01711000001");
    }

    /**
     * Reads a TextView under any root, so it serves activity windows, list rows and the sheet
     * alike; a missing id fails with a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- party statement ----

    private PartyStatementActivity statementOfTheFirstBike() {
        reply("/api/getBikeList", BIKES);
        UserProfile user = new UserProfile();
        user.setUserName("C1001");
        // The profile's user name is what the screen sends as customerCode when it asks for the
        // bike list.
        PartyStatementActivity statement = launch(PartyStatementActivity.class, new Intent().putExtra("UserModel", user));
        // The drop-down gets its adapter only once the bike list has arrived, so picking earlier
        // would find nothing to pick.
        waitUntil(() -> statement.bikeSpinner.getAdapter() != null);
        pick(statement, R.id.autoCompleteBikeSpinner, 0);
        // Picking the bike fires the order request; settle gives the answer time to land and fill
        // the order list.
        settle(300);
        return statement;
    }

    @Test
    public void theStatementShowsABikesOrdersAndReceiptsAndRefreshesThem() {
        reply("/api/getOrderInfo", "[{\"CustCode\":\"C1001\",\"OrderNo\":50011,\"ModelName\":\"Hero Hunk 150R\",\"LoanAmount\":139900,\"EMI\":11659,\"OutStanding\":104923,\"NoOfEmi\":12}]");
        reply("/api/getPartyStatement", "[{\"TransactionDate\":\"2026-09-05\",\"InsNo\":\"INS-1\",\"EmiRcvAmount\":11659},{\"TransactionDate\":\"2026-10-05\",\"InsNo\":\"INS-2\",\"EmiRcvAmount\":11659}]");
        PartyStatementActivity statement = statementOfTheFirstBike();

        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
        assertTrue(text(statement.getWindow().getDecorView(), R.id.txtCustomerInfo).contains("Model: Hero Hunk 150R"));
        assertEquals(View.VISIBLE, statement.bellowSection.getVisibility());
        View order = statement.orderInfoRecycler.getChildAt(0);
        assertEquals("50011", text(order, R.id.txtOrderNo));
        assertEquals("104923", text(order, R.id.txtOutstandingAmt));
        assertEquals("/api/getOrderInfo?custCode=C1001", lastRequest("/api/getOrderInfo").getPath());

        // The second tab shows the receipts; each EmiRcvAmount is rendered with a Tk suffix.
        click(statement, R.id.btntab2);
        settle(100);
        assertEquals(View.GONE, statement.orderInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, statement.transactionLayout.getVisibility());
        assertEquals(2, statement.transactionRecycler.getAdapter().getItemCount());
        assertEquals("11659 Tk", text(statement.transactionRecycler.getChildAt(1), R.id.txtAmount));
        // btn1 and btn2 switch the tabs back and forth; ending on btn2 leaves the transaction tab
        // active for the refresh below.
        click(statement, R.id.btn1);
        assertEquals(View.VISIBLE, statement.orderInfoLayout.getVisibility());
        click(statement, R.id.btn2);

        // A pull on the transaction tab asks again for the same customer's receipts.
        requests.clear();
        // The recorded requests were just cleared, so the null check on orders proves that a
        // refresh on this tab does not ask for orders again.
        statement.onRefresh();
        waitUntil(() -> lastRequest("/api/getPartyStatement") != null);
        assertEquals("/api/getPartyStatement?custCode=C1001", lastRequest("/api/getPartyStatement").getPath());
        assertNull(lastRequest("/api/getOrderInfo"));
        settle(200);
        // The refresh spinner must be switched off once the answer has been handled.
        assertFalse(statement.transactionRefresh.isRefreshing());
    }

    @Test
    public void noOrdersShowTheEmptyTextAndAFailedStatementShowsNone() {
        // No statement reply is registered, so that request fails, while the empty order array is
        // a successful answer with nothing in it.
        reply("/api/getOrderInfo", "[]");
        PartyStatementActivity statement = statementOfTheFirstBike();
        assertEquals(View.VISIBLE, statement.orderNoDataText.getVisibility());
        assertEquals(0, statement.transactionRecycler.getAdapter().getItemCount());
        // A failed receipt load leaves the list empty without showing its no-data text, unlike the
        // empty order list above, and neither spinner is left running.
        assertEquals(View.GONE, statement.transactionNoDataText.getVisibility());
        assertFalse(statement.orderInfoRefresh.isRefreshing());
        assertFalse(statement.transactionRefresh.isRefreshing());
    }

    // ---- EMI calculator ----

    private EMICalculatorActivity calculatorWith(int model, String downPayment) {
        // Picking a model and typing the down payment is enough for the screen to work out all
        // figures; no extra click is needed.
        reply("/api/getModels", MODELS);
        EMICalculatorActivity emi = launch(EMICalculatorActivity.class, userDetails());
        waitUntil(() -> emi.modelSpinner.getAdapter() != null);
        pick(emi, R.id.autoCompleteModelSpinner, model);
        type(emi, R.id.etDPAmt, downPayment);
        return emi;
    }

    @Test
    public void theCalculatorWorksOutTheLoanAndEmiOfAModelAndOpensTheDocuments() {
        // The term starts at 6 months, as the first EMI below and the saved NoOfMonth of 6 show.
        EMICalculatorActivity emi = calculatorWith(0, "50000");
        View root = emi.getWindow().getDecorView();
        assertEquals("189900", text(root, R.id.txtModelFinalPrice));
        assertEquals("40000", text(root, R.id.txtFinalMinDPAmt));
        assertEquals("17500", text(root, R.id.txtFinalRegiAmt));
        // 189900 - 50000 + 17500 = 157400; 157400 / 6 + 12% of 157400 = 45121.33, rounded up.
        assertEquals("157400 (Including Registration Cost:17500)", text(root, R.id.txtFinalLoanAmt));
        assertEquals("45122", text(root, R.id.txtFinalEmiAmt));
        // Save is enabled only once a valid EMI has been worked out.
        assertTrue(emi.saveButton.isEnabled());

        ((Slider) emi.findViewById(R.id.sliderNoOfMonth)).setValue(12);
        assertEquals("32005", text(root, R.id.txtFinalEmiAmt)); // 157400 / 12 + 18888

        // Both the documents link and the documents button open the same documents screen.
        click(emi, R.id.txtDocuments);
        assertEquals(DocumentsActivity.class.getName(), nextStarted(emi).getComponent().getClassName());
        click(emi, R.id.btnDocument);
        assertEquals(DocumentsActivity.class.getName(), nextStarted(emi).getComponent().getClassName());
    }

    @Test
    public void aDownPaymentUnderTheMinimumOrATermPastTheMaximumIsRefused() {
        // 30000 is under the first model's minimum of 40000, so no EMI is worked out and save
        // stays off; the minimum-DP toast only appears once the term is changed.
        EMICalculatorActivity emi = calculatorWith(0, "30000");
        assertFalse(emi.saveButton.isEnabled());
        assertEquals("0", text(emi.getWindow().getDecorView(), R.id.txtFinalEmiAmt));
        Slider months = emi.findViewById(R.id.sliderNoOfMonth);
        months.setValue(9);
        assertEquals("Minimum DP should be 40000", toast());
        assertFalse(emi.saveButton.isEnabled());

        // Raising the down payment to a valid amount re-enables save straight away.
        type(emi, R.id.etDPAmt, "50000");
        assertTrue(emi.saveButton.isEnabled());
        // The slider itself goes past 18, so the limit is held in code: a longer term is refused,
        // save goes off and selectedTerm keeps the last accepted term, 9.
        assertTrue(months.getValueTo() > 18);
        months.setValue(months.getValueTo());
        assertEquals("No of months should be maximum 18", toast());
        assertFalse(emi.saveButton.isEnabled());
        assertEquals("9", emi.selectedTerm);
        // The 18888 charge is the same at every term and only the principal share shrinks; 8744.44
        // plus 18888 is 27632.44, rounded up to 27633.
        months.setValue(18);
        assertEquals("27633", text(emi.getWindow().getDecorView(), R.id.txtFinalEmiAmt)); // 157400 / 18 + 18888

        // 200000 clears the minimum but exceeds the 189900 price, so it is refused and the EMI
        // drops back to 0.
        type(emi, R.id.etDPAmt, "200000");
        assertEquals("DP amount should not be greater than Bike price", toast());
        assertEquals("0", text(emi.getWindow().getDecorView(), R.id.txtFinalEmiAmt));
        assertFalse(emi.saveButton.isEnabled());
    }

    @Test
    public void aFilteredModelListPicksTheModelShownAndAFailedLoadIsReported() {
        reply("/api/getModels", MODELS);
        EMICalculatorActivity emi = launch(EMICalculatorActivity.class, userDetails());
        waitUntil(() -> emi.modelSpinner.getAdapter() != null);
        // After filtering only the second model is left, at position 0; its price appearing proves
        // the pick is resolved through the filtered list, not the original order.
        emi.modelAdapter.getFilter().filter("Glam");
        waitUntil(() -> emi.modelAdapter.getCount() == 1);
        pick(emi, R.id.autoCompleteModelSpinner, 0);
        assertEquals("146900", text(emi.getWindow().getDecorView(), R.id.txtModelFinalPrice));

        // With every reply removed the model request fails, and the screen reports it in a toast.
        replies.clear();
        launch(EMICalculatorActivity.class, userDetails());
        assertEquals("Model load failed: Service Error.", toast());
    }

    // ---- EMI inquiry ----

    private EmiInquirySheet openInquiry(EMICalculatorActivity emi) {
        // Districts and thanas are answered before save is pressed, as the sheet fills its
        // district drop-down as soon as it opens.
        reply("/api/getDistricts", DISTRICTS);
        reply("/api/getThanas", THANAS);
        click(emi, R.id.btnSave);
        // A one-element array lets the lambda keep the fragment it finds; the wait ends only once
        // the fragment is attached under its tag and has created its view.
        EmiInquirySheet[] sheet = new EmiInquirySheet[1];
        waitUntil(() -> (sheet[0] = (EmiInquirySheet) emi.getSupportFragmentManager().findFragmentByTag("EMIInquirySaveAdapter")) != null
                && sheet[0].getView() != null);
        return sheet[0];
    }

    /** Picks entry n of a drop-down on the sheet, as a finger on its list would. */
    private static void pick(AutoCompleteTextView drop, int n) {
        // The listener expects an AdapterView as parent, so a throwaway ListView wraps the
        // drop-down's current adapter; after a filter, position n is the nth entry left. The
        // clicked view is passed as null, so the listener must not rely on it.
        ListAdapter adapter = drop.getAdapter();
        ListView list = new ListView(drop.getContext());
        list.setAdapter(adapter);
        drop.getOnItemClickListener().onItemClick(list, null, n, adapter.getItemId(n));
    }

    /**
     * Counterpart of the activity helper for views inside the sheet; the id must belong to a
     * TextInputLayout.
     */
    private static void type(View root, int id, String text) {
        ((TextInputLayout) root.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void anInquiryWithEveryFieldIsSavedWithTheCalculation() {
        EMICalculatorActivity emi = calculatorWith(0, "50000");
        EmiInquirySheet sheet = openInquiry(emi);
        View v = sheet.getView();
        // District entry 0 has DistID 1, which the thana request then carries.
        pick(sheet.districtSpinner, 0);
        waitUntil(() -> sheet.thanaSpinner.getAdapter() != null);
        assertEquals("/api/getThanas?districtId=1", lastRequest("/api/getThanas").getPath());
        // Thana entry 1 is the one with Id 102, and gender entry 2 is saved as F.
        pick(sheet.thanaSpinner, 1);
        type(v, R.id.etName, "Karim");
        pick(sheet.genderSpinner, 2);
        pick(sheet.occupationSpinner, 2);
        pick(sheet.ageRangeSpinner, 1);
        type(v, R.id.etPhone, "01811000002");
        type(v, R.id.etEmail, "karim@example.com");
        // The save answer is registered just before submit, the only request the button makes
        // here.
        reply("/api/saveInquiry", "{\"Id\":7,\"Name\":\"Karim\"}");
        v.findViewById(R.id.btnSubmit).performClick();

        // A ProgressDialog is also an AlertDialog, so the wait skips it and ends on the result
        // dialog.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Inquiry Data saved successfully.", shadowOf(done).getMessage().toString());
        String body = lastRequest("/api/saveInquiry").getBody().readUtf8();
        // Fields are checked one by one with contains, so key order does not matter; MIAmount
        // 45122 and NoOfMonth 6 come from the calculator, DownPayment from the typed 50000.
        for (String field : new String[]{"\"Name\":\"Karim\"", "\"PhoneNumber\":\"01811000002\"", "\"DistrictId\":1", "\"ThanaId\":102",
                "\"Gender\":\"F\"", "\"Occupation\":2", "\"AgeRange\":1", "\"ModelId\":1", "\"DownPayment\":50000", "\"MIAmount\":45122", "\"NoOfMonth\":6"}) {
            assertTrue(body, body.contains(field));
        }
        // The expected purchase date is compared with what the sheet shows, so the check holds on
        // whatever day it runs.
        assertTrue(body, body.contains("\"ExpPurchaseDate\":\"" + text(v, R.id.txtExpectedTime) + "\""));
    }

    @Test
    public void theOpenSheetComesBackWithItsDistrictsWhenTheScreenIsMadeAgain() {
        reply("/api/getModels", MODELS);
        // Built through a controller so the same screen can be recreated while the sheet is open.
        ActivityController<EMICalculatorActivity> screen = Robolectric.buildActivity(EMICalculatorActivity.class, userDetails()).setup();
        EMICalculatorActivity emi = screen.get();
        waitUntil(() -> emi.modelSpinner.getAdapter() != null);
        pick(emi, R.id.autoCompleteModelSpinner, 0);
        type(emi, R.id.etDPAmt, "50000");
        openInquiry(emi);

        // Recreation brings the sheet back under its tag; its district drop-down must hold both
        // districts again, and filtering and picking on it must still set the district.
        EMICalculatorActivity again = screen.recreate().get();
        settle(300);
        EmiInquirySheet sheet = (EmiInquirySheet) again.getSupportFragmentManager().findFragmentByTag("EMIInquirySaveAdapter");
        assertEquals(2, sheet.districtSpinner.getAdapter().getCount());
        filterAndPick(sheet.districtSpinner, "chatto");
        assertEquals("2", sheet.district.getDistId());
    }

    /** Types a filter into a drop-down of the sheet and picks the one entry it leaves. */
    private void filterAndPick(AutoCompleteTextView drop, String filter) {
        ((Filterable) drop.getAdapter()).getFilter().filter(filter);
        // Filtering runs off the calling thread, so the wait holds until exactly one entry is left
        // before picking position 0.
        waitUntil(() -> drop.getAdapter().getCount() == 1);
        pick(drop, 0);
    }

    @Test
    public void theSheetRefusesMissingFieldsInTurnAndPicksFilteredEntries() {
        EmiInquirySheet sheet = openInquiry(calculatorWith(0, "50000"));
        View submit = sheet.getView().findViewById(R.id.btnSubmit);
        // The sheet reports only the first missing field, in a fixed order: district, thana, name,
        // gender, occupation, age, then phone.
        submit.performClick();
        assertEquals("Select District", toast());
        filterAndPick(sheet.districtSpinner, "chatto");
        assertEquals("2", sheet.district.getDistId());
        waitUntil(() -> sheet.thanaSpinner.getAdapter() != null);
        // Picking district 2 asks for the thanas of that district.
        assertEquals("/api/getThanas?districtId=2", lastRequest("/api/getThanas").getPath());
        submit.performClick();
        assertEquals("Select Thana", toast());
        filterAndPick(sheet.thanaSpinner, "dhan");
        assertEquals("Dhanmondi", sheet.thana.getThanaName());
        submit.performClick();
        assertEquals("Enter Name", toast());
        type(sheet.getView(), R.id.etName, "Karim");
        submit.performClick();
        assertEquals("Select Gender", toast());
        // Each filter must narrow its list to a single entry; the picked items keep a code rather
        // than the label, F for gender and 3 for occupation and age.
        filterAndPick(sheet.genderSpinner, "male, fem");
        assertEquals("F", sheet.gender.value);
        submit.performClick();
        assertEquals("Select Occupation", toast());
        filterAndPick(sheet.occupationSpinner, "service, busi");
        assertEquals("3", sheet.occupation.first);
        submit.performClick();
        assertEquals("Select Age", toast());
        filterAndPick(sheet.ageRangeSpinner, "36");
        assertEquals("3", sheet.ageRange.id);
        submit.performClick();
        assertEquals("Enter phone number", toast());
        // With the phone still missing, no save request has been made.
        assertNull(lastRequest("/api/saveInquiry"));
    }

    // ---- products and Hero Xtreme ----

    @Test
    public void productsOpenTheirDetailsWithSpecificationGalleryAndBooking() {
        reply("/api/getProducts", "[{\"ProductId\":201,\"Name\":\"Hero Hunk 150R\",\"Code\":\"HUNK150R\",\"Model\":\"Double Disc\",\"ImageUrl\":\"http://127.0.0.1:8080/img/hunk.png\"},"
                + "{\"ProductId\":202,\"Name\":\"Hero Glamour 125\",\"Code\":\"GLAMOUR125\",\"Model\":\"Self Start\",\"ImageUrl\":\"http://127.0.0.1:8080/img/glamour.png\"}]");
        ProductsActivity products = launch(ProductsActivity.class, userDetails());
        waitUntil(() -> products.productsRecycler.getChildCount() == 2);
        // Each product row shows its name and code joined by a dash.
        assertEquals("Hero Glamour 125-GLAMOUR125", text(products.productsRecycler.getChildAt(1), R.id.txtProductName));
        // Tapping the first card starts the details screen with the whole product serialized into
        // the intent.
        products.productsRecycler.getChildAt(0).findViewById(R.id.cvProductTham).performClick();
        Intent open = nextStarted(products);
        assertEquals(ProductDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(201, ((ProductModel) open.getSerializableExtra("ProductModel")).getProductId());

        reply("/api/getProductDetails", SPECS);
        // The details screen is launched with the intent the list built, so it asks for the same
        // product 201.
        ProductDetailsActivity details = launch(ProductDetailsActivity.class, open);
        waitUntil(() -> details.expandableListView != null);
        assertEquals("/api/getProductDetails?productId=201", lastRequest("/api/getProductDetails").getPath());
        assertEquals("Hero Hunk 150R Double Disc", details.productNameText.getText().toString());
        // Only ENGINE and BRAKES keep their own group; the other two categories are gathered under
        // OTHERS, giving three groups.
        assertEquals(3, details.groupNames.size());
        ExpandableListView specs = details.expandableListView;
        int engine = details.groupNames.indexOf("ENGINE");
        assertEquals("Type: 4 stroke", specs.getExpandableListAdapter().getChild(engine, 0));
        assertEquals("[Max power: 18 PS, Tank: 12 L]", details.childMap.get("OTHERS").toString());

        click(details, R.id.btnGallery);
        assertEquals(View.VISIBLE, details.layoutGallery.getVisibility());
        // The gallery holds 10 items whatever the product.
        assertEquals(10, details.rvGallery.getAdapter().getItemCount());
        click(details, R.id.btnOnlineBooking);
        Intent booking = nextStarted(details);
        assertEquals(AddOnlineBookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the mobile number that came in with the screen's own extras.
        assertEquals("01711000001", booking.getStringExtra("Mobile"));
    }

    @Test
    public void noProductsOrAFailedLoadLeaveNoSpinnerRunning() {
        // An empty array shows the toast and the empty text, and leaves no refresh spinner
        // running.
        reply("/api/getProducts", "[]");
        ProductsActivity empty = launch(ProductsActivity.class, userDetails());
        assertEquals("No Products found. Please try again later.", toast());
        assertEquals(View.VISIBLE, empty.emptyText.getVisibility());
        assertFalse(empty.refreshLayout.isRefreshing());

        // An unparsable body gets the same toast as an empty list and leaves the list with no
        // items.
        reply("/api/getProducts", "not json");
        ProductsActivity failed = launch(ProductsActivity.class, userDetails());
        assertEquals("No Products found. Please try again later.", toast());
        assertFalse(failed.refreshLayout.isRefreshing());
        assertEquals(0, failed.productsRecycler.getAdapter().getItemCount());

        // With no active network the refresh stops before any request, shows the connection toast
        // and clears the spinner that was switched on to mimic a pull.
        shadowOf((ConnectivityManager) failed.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        failed.refreshLayout.setRefreshing(true); // as the finger's pull does
        failed.onRefresh();
        assertEquals("Please check internet connection.", toast());
        assertFalse(failed.refreshLayout.isRefreshing());
    }

    @Test
    public void heroXtremeShowsItsSpecificationGalleryAndBooking() {
        reply("/api/getProductDetails", SPECS);
        // The product carries only a name, yet the page always asks for product 200.
        ProductModel xtreme = new ProductModel();
        xtreme.setName("Hero Xtreme 200S");
        XtremBikeActivity page = launch(XtremBikeActivity.class, userDetails().putExtra("ProductModel", xtreme));
        waitUntil(() -> page.expandableList != null);
        assertEquals("/api/getProductDetails?productId=200", lastRequest("/api/getProductDetails").getPath());
        // This page keeps only Power & Performance as a group; ENGINE, BRAKES and Fuel all land
        // under OTHERS, the reverse of the details screen's grouping.
        assertEquals("[Max power: 18 PS]", page.childMap.get("Power & Performance").toString());
        assertEquals("[Type: 4 stroke, Front: Disc, Tank: 12 L]", page.childMap.get("OTHERS").toString());
        assertEquals(2, page.groupNames.size());

        click(page, R.id.btnGallery);
        assertEquals(View.VISIBLE, page.galleryLayout.getVisibility());
        // As on the details screen, the gallery holds 10 items.
        assertEquals(10, page.galleryView.getAdapter().getItemCount());
        click(page, R.id.btnOnlineBooking);
        Intent booking = nextStarted(page);
        assertEquals(AddOnlineBookingActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the ID that came in with the page's extras.
        assertEquals("1", booking.getStringExtra("ID"));
    }
}
