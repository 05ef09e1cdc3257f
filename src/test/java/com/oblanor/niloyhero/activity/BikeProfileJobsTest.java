/*
 * Tests the customer screens against canned server replies: the bike list and its refresh, adding
 * a bike by OTP from two screens, picking interest areas, and the profile with its photo and edit
 * screens. Each test sets the replies first, launches a screen with a user profile made from JSON,
 * and then waits for the views or requests it expects. The OTP steps shared by the add screens go
 * through one helper, which answers the dialog with a given code. Results between screens are
 * handed over by the tests themselves, using the request intent and the finished screen's result.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.model.UserProfile;

/** A customer's bikes and adding one by OTP, the interest areas, the profile and its editing. */
public class BikeProfileJobsTest extends AppTestBase {
    /**
     * A successful profile reply; its user name is the customer code the bike list and profile
     * requests are expected to send.
     */
    private static final String USER = "{\"Id\":7,\"UserName\":\"C1001\",\"Name\":\"Rahim Uddin\",\"MobileNumber\":\"01711000001\","
            + "\"Email\":\"rahim@example.com\",\"NID\":\"1990267412345\",\"Address\":\"Mirpur 10, Dhaka\",\"Status\":\"Success\"}";
    /**
     * The three %d slots are filled with the bike's number, so bike 2 has Id 2, engine KC11E2 and
     * frame MBLKC2.
     */
    private static final String BIKE = "{\"Id\":%d,\"CustCode\":\"C1001\",\"ModelName\":\"Hero Hunk 150R\",\"VariantName\":\"Double Disc\","
            + "\"EngineNo\":\"KC11E%d\",\"FrameNo\":\"MBLKC%d\",\"MobileNo\":\"01711000001\",\"Showroom\":\"Mirpur Showroom\"}";
    /**
     * The customer-info reply for the code the OTP helper searches; its mobile number is where the
     * OTP is sent.
     */
    private static final String KARIM = "{\"Status\":\"Success\",\"Name\":\"Karim Hossain\",\"Email\":\"karim@example.com\","
            + "\"MobileNumber\":\"01811000002\",\"Address\":\"Agrabad, Chattogram\"}";

    private static UserProfile user() {
        // Parsed from USER so the extra the screens get has the same fields the profile reply has.
        return new Gson().fromJson(USER, UserProfile.class);
    }

    private static String bikes(int count) {
        StringBuilder json = new StringBuilder("[");
        // Commas go between items only: bikes(2) gives "[" + bike 1 + "," + bike 2 + "]", and
        // bikes(0) gives "[]".
        for (int i = 1; i <= count; i++) json.append(i > 1 ? "," : "").append(String.format(BIKE, i, i, i));
        return json + "]";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int listId) {
        // Counts the adapter's items, not the laid-out rows, so it holds even before layout.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Searches the customer code, asks for the OTP and answers the OTP dialog with the code given. */
    private void searchAndAnswerOtp(FragmentActivity screen, int sendButton, String otp) {
        reply("/api/getCustomerInfo", KARIM);
        reply("/api/sendOtp", "{\"Id\":3,\"ToMobileNumber\":\"01811000002\",\"OTP\":4821,\"Status\":\"Success\"}");
        type(screen, R.id.etCustCode, "C2002");
        click(screen, R.id.btnCustomerSearch);
        TextInputLayout name = screen.findViewById(R.id.txtName);
        // The search reply fills the name field; waiting for it shows the reply has landed before
        // the OTP is asked for.
        waitUntil(() -> name.getEditText().getText().toString().equals("Karim Hossain"));
        assertEquals("01811000002", ((TextInputLayout) screen.findViewById(R.id.txtMobile)).getEditText().getText().toString());
        click(screen, sendButton);
        waitUntil(() -> otpDialog(screen) != null);
        // The name's space is sent as %20 in the query.
        assertEquals("/api/sendOtp?mobile=01811000002&name=Karim%20Hossain", lastRequest("/api/sendOtp").getPath());
        AlertDialog dialog = otpDialog(screen);
        ((EditText) dialog.findViewById(R.id.etOTP)).setText(otp);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the reply to the confirmed OTP land before the caller checks toasts and requests.
        settle(100);
    }

    private static AlertDialog otpDialog(FragmentActivity screen) {
        // The OTP dialog is found by its fragment tag "register".
        DialogFragment fragment = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("register");
        Dialog dialog = fragment == null ? null : fragment.getDialog();
        // Null until the dialog is showing, so waitUntil can poll it.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void theBikeListShowsTheUsersBikesAndRefreshesOnAPull() {
        reply("/api/getBikeList", bikes(2));
        BikeListCustomerCodeActivity list = launch(BikeListCustomerCodeActivity.class, new Intent().putExtra("UserModel", user()));
        waitUntil(() -> rows(list, R.id.rv_bikeList) == 2);
        RecyclerView grid = list.findViewById(R.id.rv_bikeList);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second bike, so its fields end in 2.
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hero Hunk 150R|Double Disc|KC11E2|MBLKC2|Mirpur Showroom|C1001", text(row, R.id.txtModelName) + "|"
                + text(row, R.id.txtVariantName) + "|" + text(row, R.id.txtEngineNo) + "|" + text(row, R.id.txtFrameNo) + "|"
                + text(row, R.id.txtShowroom) + "|" + text(row, R.id.txtCustCode));
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
        assertEquals(View.GONE, list.findViewById(R.id.txtNoDataFound).getVisibility());

        reply("/api/getBikeList", bikes(3));
        // Turning the spinner on by hand before calling onRefresh stands in for the pull gesture.
        list.swipeRefresh.setRefreshing(true);
        list.onRefresh();
        // Both conditions are awaited, since the rows can change before the spinner is stopped.
        waitUntil(() -> rows(list, R.id.rv_bikeList) == 3 && !list.swipeRefresh.isRefreshing());
        assertEquals(3, rows(list, R.id.rv_bikeList));
        assertFalse(list.swipeRefresh.isRefreshing());
    }

    @Test
    public void noBikesShowTheNoDataTextAndAFailedReplySaysSo() {
        reply("/api/getBikeList", "[]");
        BikeListCustomerCodeActivity list = launch(BikeListCustomerCodeActivity.class, new Intent().putExtra("UserModel", user()));
        waitUntil(() -> list.findViewById(R.id.txtNoDataFound).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoDataFound).getVisibility());
        assertEquals(0, rows(list, R.id.rv_bikeList));

        // With the reply taken away, the refresh request fails.
        replies.remove("/api/getBikeList");
        list.onRefresh();
        assertEquals("Failed.", toast());
        // A failed reload keeps the no-data text shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoDataFound).getVisibility());
    }

    @Test
    public void aBikeIsAddedFromTheListByTheCustomersOtpAndTheListReloads() {
        reply("/api/getBikeList", bikes(2));
        BikeListCustomerCodeActivity list = launch(BikeListCustomerCodeActivity.class, new Intent().putExtra("UserModel", user()));
        click(list, R.id.btnAddCustomer);
        // The add screen is started for a result, so it is read from the for-result queue.
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddCustomerActivity.class.getName(), toAdd.getComponent().getClassName());
        AddCustomerActivity add = launch(AddCustomerActivity.class, toAdd);

        // 1111 does not match the 4821 the OTP reply carried, so the screen refuses it and no add
        // request is made.
        searchAndAnswerOtp(add, R.id.btnRegister, "1111");
        assertEquals("OTP is not matched", toast());
        assertNull(lastRequest("/api/addCustomer"));

        reply("/api/addCustomer", "{\"Id\":7,\"UserName\":\"C1001\",\"Status\":\"Success\",\"Msg\":\"Customer C2002 linked.\"}");
        // With the right code the link is sent and the add screen finishes.
        searchAndAnswerOtp(add, R.id.btnRegister, "4821");
        assertEquals("Customer added successful.", toast());
        assertEquals("/api/addCustomer?userName=C1001&custCode=C2002", lastRequest("/api/addCustomer").getPath());
        assertTrue(add.isFinishing());

        reply("/api/getBikeList", bikes(3));
        // The test delivers the add screen's result to the list itself, as the system would when
        // the add screen finishes.
        shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> rows(list, R.id.rv_bikeList) == 3);
        assertEquals(3, rows(list, R.id.rv_bikeList));
    }

    @Test
    public void theAddScreensRefuseAnEmptyOrUnknownCodeAndARefusedLink() {
        AddCustomerActivity add = launch(AddCustomerActivity.class, new Intent().putExtra("UserModel", user()));
        // With no code typed, the search sends nothing and only asks for a code; the register
        // button asks for a name first.
        click(add, R.id.btnCustomerSearch);
        assertEquals("Enter Customer Code or FrameNo", toast());
        click(add, R.id.btnRegister);
        assertEquals("Enter Name", toast());
        // No request reached the server for either refused tap.
        assertTrue(requests.isEmpty());

        AddCustomerCheckActivity check = launch(AddCustomerCheckActivity.class, new Intent().putExtra("UserModel", user()));
        reply("/api/getCustomerInfo", "{\"Status\":\"Failed\"}");
        type(check, R.id.etCustCode, "NOPE");
        click(check, R.id.btnCustomerSearch);
        assertEquals("No Valid Customer Found.", toast());
        // A failed lookup clears the typed code.
        assertEquals("", check.customerCodeInput.getText().toString());

        reply("/api/addCustomer", "{\"Id\":0,\"Status\":\"Failed\",\"Msg\":\"No customer with code C2002.\"}");
        searchAndAnswerOtp(check, R.id.btnAdd, "4821");
        // The server's own message is shown for a refused link, and the screen stays open so the
        // user can try again.
        assertEquals("No customer with code C2002.", toast());
        assertFalse(check.isFinishing());
    }

    @Test
    public void theCheckScreenLinksTheBikeAndOpensTheDashboardWithTheSession() {
        // A profile whose user name is its mobile number, built by hand.
        UserProfile guest = new UserProfile();
        guest.setId(5);
        guest.setName("Nadia Islam");
        guest.setUserName("01912345678");
        guest.setMobileNumber("01912345678");
        AddCustomerCheckActivity check = launch(AddCustomerCheckActivity.class, new Intent().putExtra("UserModel", guest));
        reply("/api/addCustomer", "{\"Id\":5,\"UserName\":\"01912345678\",\"Status\":\"Success\"}");
        searchAndAnswerOtp(check, R.id.btnAdd, "4821");

        // On success this screen opens the customer dashboard itself instead of finishing with a
        // result.
        assertEquals("Bike added successful.", toast());
        assertEquals("/api/addCustomer?userName=01912345678&custCode=C2002", lastRequest("/api/addCustomer").getPath());
        Intent next = nextStarted(check);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("01912345678", ((UserProfile) next.getSerializableExtra("UserModel")).getUserName());
        // The session is read from the "NitolHero" preferences, which must show both the login and
        // the OTP flags set.
        android.content.SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        assertTrue(session.getBoolean("IsLoggedIn", false) && session.getBoolean("IsOtpVerify", false));
        assertEquals("01912345678", session.getString("UserName", null));
    }

    @Test
    public void interestAreasComeFromTheServerToggleAndSaveToTheGuestDashboard() {
        reply("/api/getInterestAreas", "[{\"Id\":1,\"Name\":\"Commuter Bikes\",\"ImageUrl\":\"http://127.0.0.1:8080/img/1.png\"},"
                + "{\"Id\":2,\"Name\":\"Sports Bikes\"},{\"Id\":3,\"Name\":\"Scooters\"}]");
        // Built through a controller instead of launch so the test can destroy the screen at the
        // end.
        ActivityController<InterestedAreaActivity> screen = Robolectric.buildActivity(InterestedAreaActivity.class, new Intent().putExtra("ID", "5")
                .putExtra("Name", "Nadia Islam").putExtra("Mobile", "01912345678").putExtra("UserName", "01912345678")).setup();
        // Gives the interest-area reply time to arrive before the name is entered.
        settle(300);
        InterestedAreaActivity areas = screen.get();
        TextToSpeech greeting = areas.tts;
        type(areas, R.id.etName, "Nadia");
        click(areas, R.id.btnNext);
        // Next stops the spoken greeting.
        assertTrue(shadowOf(greeting).isShutdown());
        assertEquals(View.VISIBLE, areas.findViewById(R.id.relInterestArea).getVisibility());
        RecyclerView grid = areas.findViewById(R.id.recycler_view);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Scooters", text(grid.findViewHolderForAdapterPosition(2).itemView, R.id.txt_interest_area));
        // Taps rows 0, 2, 2 and 1: row 2 is toggled on and off again, leaving rows 0 and 1, which
        // are categories 1 and 2.
        for (int tap : new int[]{0, 2, 2, 1}) {
            grid.findViewHolderForAdapterPosition(tap).itemView.findViewById(R.id.lin_interest_area).performClick();
        }

        reply("/api/saveInterestArea", "{\"Status\":\"Failed\"}");
        click(areas, R.id.btnSave);
        waitUntil(() -> lastRequest("/api/saveInterestArea") != null);
        settle(300);
        // A failed save stays on the screen.
        assertNull(shadowOf(areas).getNextStartedActivity());

        reply("/api/saveInterestArea", "{\"Status\":\"Success\"}");
        click(areas, R.id.btnSave);
        Intent next = nextStarted(areas);
        String body = lastRequest("/api/saveInterestArea").getBody().readUtf8();
        // Only the two selected categories are sent, each with Id 0 and the user id as the string
        // "5" from the extras.
        assertEquals("[{\"Id\":0,\"InterestCatId\":1,\"UserId\":\"5\",\"IsActive\":true},"
                + "{\"Id\":0,\"InterestCatId\":2,\"UserId\":\"5\",\"IsActive\":true}]", body);
        assertEquals(GuestDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The guest dashboard gets the same four extras the screen was opened with.
        assertEquals("5|Nadia Islam|01912345678|01912345678", next.getStringExtra("ID") + "|" + next.getStringExtra("Name")
                + "|" + next.getStringExtra("Mobile") + "|" + next.getStringExtra("UserName"));
        screen.pause().stop().destroy();
        // Read again after destroy, so whatever text-to-speech the screen holds then must be shut
        // down as well.
        assertTrue(shadowOf(areas.tts).isShutdown());
    }

    @Test
    public void theProfileShowsTheServersDetailsAndRefreshes() {
        reply("/api/getUserProfile", USER);
        ProfileNewActivity profile = launch(ProfileNewActivity.class, new Intent().putExtra("UserModel", user()));
        // Five rows are expected: name, email, mobile, NID and address, in that order.
        waitUntil(() -> rows(profile, R.id.my_recycler_view) == 5);
        RecyclerView list = profile.findViewById(R.id.my_recycler_view);
        waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            shown.append(text(row, R.id.txtTitle_profile_row)).append('=').append(text(row, R.id.txtText_profile_row)).append(';');
        }
        assertEquals("Name=Rahim Uddin;Email=rahim@example.com;Mobile=01711000001;NID=1990267412345;Address=Mirpur 10, Dhaka;",
                shown.toString());
        assertEquals("/api/getUserProfile?userName=C1001", lastRequest("/api/getUserProfile").getPath());

        reply("/api/getUserProfile", USER.replace("Mirpur 10", "Uttara"));
        profile.onRefresh();
        waitUntil(() -> !profile.swipeRefresh.isRefreshing());
        // Row 4 is the address, changed in the new reply.
        assertEquals("Uttara, Dhaka", profile.profileItems.get(4).text);

        replies.remove("/api/getUserProfile");
        profile.onRefresh();
        assertEquals("No profile data found.", toast());
        // A failed reload empties the list.
        assertEquals(0, list.getChildCount()); // no row of the cleared list stays shown
    }

    @Test
    public void aProfilePhotoComesFromTheCameraThroughTheFileProviderOrFromTheGallery() throws Exception {
        // A fake camera activity is registered so the capture intent resolves.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ProfileNewActivity profile = launch(ProfileNewActivity.class, new Intent().putExtra("UserModel", user()));
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        click(profile, R.id.imgUpload);
        // The permission answer is given by hand with request code 123, the code the screen is
        // expected to use.
        profile.onRequestPermissionsResult(123, asked, granted);
        // Item 0 of the chooser dialog is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // Denied for good: asked again, the system would refuse at once, so the screen says so.
        Object asking = shadowOf(profile).getLastRequestedPermission();
        // After a denial the screen shows a toast instead of asking again, so the last permission
        // request is unchanged.
        profile.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Camera and storage permission denied.", toast());
        assertSame(asking, shadowOf(profile).getLastRequestedPermission());
        // This is the camera intent started by the earlier choice of item 0.
        Intent capture = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI points to the file provider's pictures path, ending with the name of the
        // file at photoPath.
        assertEquals("content://com.sanat.oblanor.niloyhero.fileprovider/pictures/" + new File(profile.photoPath).getName(),
                String.valueOf(output));
        // A 40-pixel PNG written to photoPath stands for the photo the camera would save there.
        writePng(new File(profile.photoPath), 40);
        // The camera result carries no data, so the screen has to read the picture from photoPath;
        // the 40-pixel width proves it did.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(40, ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap().getWidth());

        click(profile, R.id.imgUpload);
        profile.onRequestPermissionsResult(123, asked, granted);
        // Item 1 is the gallery, which asks for content with ACTION_GET_CONTENT.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(profile.getCacheDir(), "picked.png");
        writePng(picked, 30);
        Uri chosen = Uri.parse("content://media/external/images/media/12");
        // The content resolver answers the chosen URI with the 30-pixel PNG.
        shadowOf(profile.getContentResolver()).registerInputStream(chosen, new FileInputStream(picked));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        settle(100);
        assertNotNull(profile.galleryBitmap);
        // The picked picture is kept as galleryBitmap, and that same bitmap is what the image view
        // shows.
        assertSame(profile.galleryBitmap, ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap());
    }

    private static void writePng(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank square PNG whose side is the given size, so tests can tell pictures
            // apart by width.
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theEditIconOpensTheDetailsInFieldsAndATouchOutsideHidesTheKeyboard() {
        reply("/api/getUserProfile", USER);
        ProfileNewActivity profile = launch(ProfileNewActivity.class, new Intent().putExtra("UserModel", user()));
        click(profile, R.id.imgProfileEdit);
        Intent toEdit = nextStarted(profile);
        assertEquals(ProfileEditActivity.class.getName(), toEdit.getComponent().getClassName());

        ProfileEditActivity edit = launch(ProfileEditActivity.class, toEdit);
        // The edit fields are filled from the profile passed in the intent.
        assertEquals("Rahim Uddin|rahim@example.com|01711000001|1990267412345|Mirpur 10, Dhaka",
                edit.nameInput.getEditText().getText() + "|" + edit.emailInput.getEditText().getText() + "|"
                        + edit.mobileInput.getEditText().getText() + "|" + edit.nidInput.getEditText().getText() + "|"
                        + edit.addressInput.getEditText().getText());

        EditText name = edit.nameInput.getEditText();
        name.requestFocus();
        // The shadow's current focus is set as well, so the screen can find the focused field when
        // hiding the keyboard.
        shadowOf(edit).setCurrentFocus(name);
        InputMethodManager keyboard = (InputMethodManager) edit.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(name, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // A touch-down at (5, 5) on the screen's root layout, outside the field, must hide the
        // keyboard.
        edit.findViewById(R.id.linProfileEdit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
