/*
 * Covers the showroom list and map, live bike tracking, tracking history and the chat assistant,
 * each driven through canned replies for the app's API, the tracker service and the chat service.
 * The bike fixture has one bike with a tracker device and one without, so choosing position 0 or 1
 * selects the success path or the no-device path. Map state is read back through fields the
 * activities expose, such as markers, polylines, camera target and bounds, and the info window
 * text. Shared helpers pick dates, install fake handler apps and read list rows, and each of them
 * waits for the asynchronous binding the assertions need.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.model.Dealer;
import app.model.UserProfile;

/** Showrooms, live tracking and tracking history on the map, and the NiloyHero Assistant chat. */
public class MapChatJobsTest extends AppTestBase {
    /**
     * The user every tracking and chat screen receives. Its user name is the customerCode the bike
     * list request must carry.
     */
    private static final String USER = "{\"Id\":1,\"UserName\":\"C1001\",\"Name\":\"Rahim Uddin\",\"MobileNumber\":\"01711000001\"}";
    /**
     * Position 0 has a tracker device id and position 1 has an empty one. Tests choose a spinner
     * index to pick between the tracked path and the no-device message.
     */
    private static final String BIKES = "[{\"Id\":101,\"ModelName\":\"Hero Hunk 150R\",\"RegistrationNo\":\"DHAKA-LA-12\",\"DeviceId\":\"3588\"},"
            + "{\"Id\":102,\"ModelName\":\"Hero Glamour\",\"RegistrationNo\":\"DHAKA-HA-45\",\"DeviceId\":\"\"}]";
    /**
     * One showroom. Its coordinates, distance and mobile number are what the list row, the call
     * and map intents, and the showroom map are checked against.
     */
    private static final String SHOWROOM = "{\"Id\":12,\"DealerName\":\"Dhanmondi Showroom\",\"Address\":\"Road 27, Dhanmondi\",\"PostOffice\":\"Dhanmondi\","
            + "\"PoliceStation\":\"Dhanmondi\",\"DistrictName\":\"Dhaka\",\"MobileNumber\":\"01711100012\",\"Latitude\":\"23.7461\",\"Longitude\":\"90.3742\",\"Distance\":\"2.1\"}";
    /**
     * Three track points in order. Their latitudes and longitudes differ on purpose, so marker
     * order, segment starts and the camera bounds can each be traced to a specific record.
     */
    private static final String RECORDS = "{\"status\":0,\"records\":[{\"latitude\":23.80,\"longitude\":90.36,\"devicename\":\"Hunk\"},"
            + "{\"latitude\":23.78,\"longitude\":90.37,\"devicename\":\"Hunk\"},{\"latitude\":23.76,\"longitude\":90.38,\"devicename\":\"Hunk\"}]}";
    /**
     * A chat reply with plain text plus a two-item model list. Each model's offer price is its
     * unit price minus its discount.
     */
    private static final String MODELS = "{\"text\":\"Here are our models:\",\"models\":{\"type\":\"ddl\",\"data\":["
            + "{\"Name\":\"Hunk\",\"ModelName\":\"Hunk (Double Disc)\",\"UnitPrice\":189900,\"DiscountAmount\":10000,\"DownPayment\":40000},"
            + "{\"Name\":\"Glamour\",\"ModelName\":\"Glamour (Disc)\",\"UnitPrice\":146900,\"DiscountAmount\":5000,\"DownPayment\":30000}]}}";

    /** The device's geocoder, answering with one address. */
    @Implements(Geocoder.class)
    public static class GeocoderWithAnAddress {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "Road 27, Dhanmondi");
            address.setAdminArea("Dhaka");
            address.setCountryName("Bangladesh");
            return Collections.singletonList(address);
        }
    }

    private static Intent withUser() {
        // Builds the UserModel extra from the same JSON the fixture uses, so the screen gets a
        // real UserProfile object.
        return new Intent().putExtra("UserModel", new Gson().fromJson(USER, UserProfile.class));
    }

    private String body(String path) {
        return lastRequest(path).getBody().readUtf8();
    }

    private View row(Activity activity, int listId, int n) {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the row at position n is laid out, because rows appear only after replies
        // arrive and the list rebinds.
        waitUntil(() -> list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** An app of the device that answers the action for this scheme (a dialer, a maps app). */
    private static void installAppFor(String action, String scheme) {
        // A made-up component whose package and class names come from the scheme, so tel and geo
        // each get a separate fake app.
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(app);
        // Registering the filter lets an intent with this action and scheme resolve to an app, so
        // the showroom call and map buttons have something to start.
        device.addIntentFilterForActivity(app, filter);
    }

    /** Picks a day and a time in the date and time pickers a tap on the view opens. */
    private void pickDateTime(Activity activity, int id, int year, int month, int day, int hour, int minute) {
        // The tap opens a date dialog first. Confirming it opens a time dialog, and each short
        // settle lets the next dialog or the field update appear.
        click(activity, id);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month here is zero-based, as in DatePickerDialog, so the 11 callers pass is written
        // as month 12 in the tracker query.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
    }

    @Test
    public void theShowroomsOfADistrictAreListedCalledAndShownOnTheMap() {
        reply("/api/getDistricts", "[{\"DistID\":\"1\",\"DistName\":\"Dhaka\"},{\"DistID\":\"2\",\"DistName\":\"Sylhet\"}]");
        reply("/api/getShowrooms", "[" + SHOWROOM + "]");
        installAppFor(Intent.ACTION_DIAL, "tel");
        installAppFor(Intent.ACTION_VIEW, "geo");
        ShowRoomActivity list = launch(ShowRoomActivity.class, new Intent().putExtra("ID", "1").putExtra("Name", "Rahim").putExtra("Mobile", "017"));
        // District index 0 has DistID 1, which must turn into districtId=1 in the showroom
        // request.
        pick(list, R.id.autoCompleteDistrictSpinner, 0);

        View showroom = row(list, R.id.rvShowroom, 0);
        assertEquals("/api/getShowrooms?districtId=1", lastRequest("/api/getShowrooms").getPath());
        assertEquals("Dhanmondi Showroom", text(showroom, R.id.txtShowRoomName));
        // The distance field shows the reply's Distance value with a KM suffix.
        assertEquals("2.1 KM", text(showroom, R.id.txtDistance));
        showroom.findViewById(R.id.btnCallDealer).performClick();
        assertEquals("tel:01711100012", nextStarted(list).getDataString());
        showroom.findViewById(R.id.btnShowOnMap).performClick();
        assertEquals("geo:0,0?q=23.7461,90.3742(Dhanmondi,Dhanmondi,Dhaka,West Bengal)", nextStarted(list).getDataString());
        // Tapping the row itself, rather than one of its buttons, opens the map screen with this
        // showroom.
        showroom.performClick();
        Intent open = nextStarted(list);
        assertEquals(ShowroomOnMapActivity.class.getName(), open.getComponent().getClassName());

        ShowroomOnMapActivity onMap = launch(ShowroomOnMapActivity.class, open);
        assertEquals("Dhanmondi Showroom", ((TextView) onMap.findViewById(R.id.txtShowRoomName)).getText().toString());
        assertEquals("Dhanmondi Showroom", onMap.map.getMarkers().get(0).getTitle());
        // The marker sits at the showroom's parsed latitude and longitude, and the camera starts
        // there too.
        assertEquals(new LatLng(23.7461, 90.3742), onMap.map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(23.7461, 90.3742), onMap.map.getCameraTarget());
        onMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(23.0, 90.0), 8.0F)); // the user pans away
        click(onMap, R.id.btnSearch);
        // Search brings the camera back to the showroom without adding a second marker.
        assertEquals(1, onMap.map.getMarkers().size());
        assertEquals(new LatLng(23.7461, 90.3742), onMap.map.getCameraTarget());
    }

    @Test
    public void aDistrictWithoutShowroomsSaysSoAndAFailedDistrictListToo() {
        reply("/api/getDistricts", "[{\"DistID\":\"3\",\"DistName\":\"Sylhet\"}]");
        reply("/api/getShowrooms", "[]");
        ShowRoomActivity list = launch(ShowRoomActivity.class, new Intent().putExtra("ID", "1"));
        pick(list, R.id.autoCompleteDistrictSpinner, 0);
        // The message is set only after the reply comes back, so the test waits for the text
        // rather than checking it at once.
        waitUntil(() -> "No showroom found.".contentEquals(list.noDataText.getText()));
        assertEquals("/api/getShowrooms?districtId=3", lastRequest("/api/getShowrooms").getPath());
        assertEquals(View.VISIBLE, list.noDataText.getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rvShowroom)).getAdapter().getItemCount());

        // Removing the districts reply makes that request fail on the next launch, which must then
        // toast the load error.
        replies.remove("/api/getDistricts");
        launch(ShowRoomActivity.class, new Intent().putExtra("ID", "1"));
        assertEquals("District load failed.", toast());
    }

    @Test
    public void bothShowroomScreensAskForLocationAndTheMapShowsTheUserOnceAllowed() {
        reply("/api/getDistricts", "[]");
        // Launching shows a location prompt; its positive button is what leads to the permission
        // request.
        ShowRoomActivity list = launch(ShowRoomActivity.class, new Intent().putExtra("ID", "1"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // The list screen uses the code it exposes as requestCode and asks for coarse and fine
        // location together.
        assertEquals(list.requestCode, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // Denying both permissions must produce the denied toast.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission denied.", toast());

        ShowroomOnMapActivity onMap = launch(ShowroomOnMapActivity.class, new Intent().putExtra("ShowRoom", new Gson().fromJson(SHOWROOM, Dealer.class)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        asked = shadowOf(onMap).getLastRequestedPermission();
        // The map screen uses its own code 11234 and asks only for fine location.
        assertEquals(11234, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // My-location stays off until the grant arrives, and is switched on only after the result
        // reports it granted.
        assertFalse(onMap.map.isMyLocationEnabled());
        onMap.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(onMap.map.isMyLocationEnabled());
    }

    @Test
    @Config(shadows = GeocoderWithAnAddress.class)
    public void aBikeWithATrackerIsShownWhereItLastWas() {
        reply("/api/getBikeList", BIKES);
        reply("/tracker/lastposition", "{\"status\":0,\"records\":[{\"deviceid\":\"3588\",\"callat\":23.7577,\"callon\":90.3899,\"devicetime\":1796095800000,\"speed\":28}]}");
        reply("/tracker/login", "{\"code\":0,\"token\":\"T1\",\"devicename\":\"niloy\"}");
        TrackingActivity tracking = launch(TrackingActivity.class, withUser());
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
        // Bike 0 has a device id, so choosing it requests the last position for that device and
        // places one marker.
        pick(tracking, R.id.autoCompleteBikeSpinner, 0);

        waitUntil(() -> tracking.map.getMarkers().size() == 1);
        GoogleMap map = tracking.map;
        assertEquals(new LatLng(23.7577, 90.3899), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(23.7577, 90.3899), map.getCameraTarget());
        String info = map.getInfoWindowText();
        // The info window combines the device id, the geocoded address and the speed. An integer
        // speed of 28 is shown as 28.0.
        assertTrue(info, info.contains("DeviceID: 3588"));
        assertTrue(info, info.contains("Add: Road 27, Dhanmondi, Dhaka, Bangladesh"));
        assertTrue(info, info.contains("Speed: 28.0"));
        // The last-position request names the device in a deviceids array.
        assertTrue(body("/tracker/lastposition").contains("\"deviceids\":[\"3588\"]"));

        // The bike icon logs in to the tracker and then asks for a last position under the device
        // name from the login reply, adding a second marker.
        click(tracking, R.id.btnBikeIcon);
        waitUntil(() -> map.getMarkers().size() == 2);
        String login = body("/tracker/login");
        assertTrue(login, login.contains("\"username\":\"niloy\"") && login.contains("\"password\":\"tracker123\""));
        // No log line may contain the tracker password that the login body is required to carry.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("tracker123"));
        }
        assertEquals("/tracker/lastposition?deviceid=niloy", lastRequest("/tracker/lastposition").getPath());
    }

    @Test
    public void noDeviceARefusedLoginAndAnUnknownPositionAreToldNothingIsPlaced() {
        reply("/api/getBikeList", BIKES);
        reply("/tracker/login", "{\"code\":1}");
        reply("/tracker/lastposition", "{\"status\":1,\"records\":[]}");
        TrackingActivity tracking = launch(TrackingActivity.class, withUser());
        // Bike 1 has an empty device id, so no tracker request is made and the screen says so.
        pick(tracking, R.id.autoCompleteBikeSpinner, 1);
        assertEquals("Device not found for this bike.", toast());
        assertNull(lastRequest("/tracker/lastposition"));

        // Status 1 with no records means the bike is known but has no position.
        pick(tracking, R.id.autoCompleteBikeSpinner, 0);
        assertEquals("Device location not found.", toast());
        click(tracking, R.id.btnBikeIcon);
        // A login reply with code 1 gives the login failure toast and adds no marker.
        assertEquals("Device login failed", toast());
        assertTrue(tracking.map.getMarkers().isEmpty());
    }

    @Test
    public void theRouteOfTheChosenRangeIsDrawnAndTheCameraFitsIt() {
        reply("/api/getBikeList", BIKES);
        reply("/tracker/login", "{\"code\":0,\"token\":\"T1\",\"devicename\":\"niloy\"}");
        reply("/tracker/records", RECORDS);
        TrackingHistoryOnMapActivity history = launch(TrackingHistoryOnMapActivity.class, withUser());
        // The filter button reveals the date fields that the picker helper taps.
        click(history, R.id.btnFilter);
        pickDateTime(history, R.id.linFromDate, 2026, 11, 1, 9, 0);
        pickDateTime(history, R.id.linToDate, 2026, 11, 1, 9, 30);
        pick(history, R.id.autoCompleteBikeSpinner, 0);

        // Three points give two polylines, one per consecutive pair. Waiting for two means the
        // whole route has been drawn.
        waitUntil(() -> history.map.getPolylines().size() == 2);
        // The records request carries the token from the login reply in its query and the rest of
        // the query in the body.
        assertEquals("/tracker/records?token=T1", lastRequest("/tracker/records").getPath());
        String query = body("/tracker/records");
        assertTrue(query, query.contains("\"deviceid\":\"3588\"") && query.contains("\"begintime\":\"2026-12-01 09:00:00\"")
                && query.contains("\"endtime\":\"2026-12-01 09:30:00\""));
        GoogleMap map = history.map;
        assertEquals(3, map.getMarkers().size());
        assertEquals(new LatLng(23.80, 90.36), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(23.76, 90.38), map.getMarkers().get(2).getPosition());
        // The second segment starts at the middle record, which shows the segments run between
        // neighbouring points.
        assertEquals(new LatLng(23.78, 90.37), map.getPolylines().get(1).getPoints().get(0));
        // The bounds are built from the extremes, so the southwest corner takes the smallest
        // latitude (23.76, from the third record) and the smallest longitude (90.36, from the
        // first).
        assertEquals(new LatLng(23.76, 90.36), map.getCameraBounds().southwest);
        assertEquals(new LatLng(23.80, 90.38), map.getCameraBounds().northeast);
    }

    @Test
    public void noRecordsARefusedLoginAndABikeWithoutDeviceSayTheHistoryIsNotFound() {
        reply("/api/getBikeList", BIKES);
        reply("/tracker/login", "{\"code\":0,\"token\":\"T1\"}");
        reply("/tracker/records", "{\"status\":0,\"records\":[]}");
        TrackingHistoryOnMapActivity history = launch(TrackingHistoryOnMapActivity.class, withUser());
        pick(history, R.id.autoCompleteBikeSpinner, 0);
        assertEquals("Tracking history not found.", toast());

        reply("/tracker/login", "{\"code\":1}");
        pick(history, R.id.autoCompleteBikeSpinner, 0);
        assertEquals("Tracking history not found", toast());
        pick(history, R.id.autoCompleteBikeSpinner, 1);
        assertEquals("Device not found for this bike.", toast());
        assertTrue(history.map.getMarkers().isEmpty() && history.map.getPolylines().isEmpty());
    }

    @Test
    public void theDateConfigScreenOpensTheMapWithTheUserAndTheChosenRange() {
        reply("/api/getBikeList", BIKES);
        reply("/tracker/login", "{\"code\":0,\"token\":\"T1\"}");
        reply("/tracker/records", RECORDS);
        // The config screen only collects the range and hands it, together with the user, to the
        // map screen.
        TrackingHistoryDateConfigActivity config = launch(TrackingHistoryDateConfigActivity.class, withUser());
        pickDateTime(config, R.id.linFromDate, 2026, 11, 1, 9, 0);
        pickDateTime(config, R.id.linToDate, 2026, 11, 1, 9, 30);
        click(config, R.id.btnTrackingHistoryOnMap);

        TrackingHistoryOnMapActivity history = launch(TrackingHistoryOnMapActivity.class, nextStarted(config));
        // The map screen launched from that intent still asks for bikes by the user's name, so the
        // user survived the handoff.
        assertEquals("C1001", lastRequest("/api/getBikeList").getRequestUrl().queryParameter("customerCode"));
        pick(history, R.id.autoCompleteBikeSpinner, 0);
        waitUntil(() -> history.map.getPolylines().size() == 2);
        String query = body("/tracker/records");
        assertTrue(query, query.contains("\"begintime\":\"2026-12-01 09:00:00\"") && query.contains("\"endtime\":\"2026-12-01 09:30:00\""));
    }

    @Test
    public void aTypedMessageGetsTheRepliesAndAChosenModelShowsItsPrices() {
        reply("/chat_service", MODELS);
        LiveChatNewActivity chat = launch(LiveChatNewActivity.class, withUser());
        type(chat, R.id.idEdtMessage, "model prices");
        ((EditText) chat.findViewById(R.id.idEdtMessage)).getText().delete(11, 12); // a backspace
        assertEquals(View.VISIBLE, chat.sendButton.getVisibility());
        click(chat, R.id.idIBSend);

        View models = row(chat, R.id.idRVChats, 2);
        // The space in the message is encoded as %20 in the chat query.
        assertEquals("/chat_service?text=model%20price", lastRequest("/chat_service").getPath());
        // Row 0 is the user's message, row 1 the reply text and row 2 the model picker built from
        // the models list.
        assertEquals("model price", text(row(chat, R.id.idRVChats, 0), R.id.idTVUser));
        assertEquals("Here are our models:", text(row(chat, R.id.idRVChats, 1), R.id.idTVBot));
        // The details section stays hidden until a model is chosen.
        assertEquals(View.GONE, models.findViewById(R.id.modelDetailsSection).getVisibility());
        // Each picker row gets its own list, whichever picker row was made last.
        RecyclerView list = chat.findViewById(R.id.idRVChats);
        RecyclerView.ViewHolder first = list.getAdapter().onCreateViewHolder(list, 2);
        RecyclerView.ViewHolder second = list.getAdapter().onCreateViewHolder(list, 2);
        list.getAdapter().onBindViewHolder(first, 2);
        // Only the bound holder has a picker list. The second holder, created later but never
        // bound, has no adapter, so the list is attached when a holder is bound, not when it is
        // created.
        assertEquals(2, ((AutoCompleteTextView) first.itemView.findViewById(R.id.autoCompleteModelSpinner)).getAdapter().getCount());
        assertNull(((AutoCompleteTextView) second.itemView.findViewById(R.id.autoCompleteModelSpinner)).getAdapter());

        AutoCompleteTextView drop = models.findViewById(R.id.autoCompleteModelSpinner);
        ((Filterable) drop.getAdapter()).getFilter().filter("hunk, glam");
        // The filter runs asynchronously, so the test waits until it narrows the list to one item;
        // picking index 0 then selects Glamour.
        waitUntil(() -> drop.getAdapter().getCount() == 1);
        pick(chat, R.id.autoCompleteModelSpinner, 0);
        assertEquals(View.VISIBLE, models.findViewById(R.id.modelDetailsSection).getVisibility());
        assertEquals("Glamour (Disc)", text(models, R.id.txtName));
        assertEquals("146900", text(models, R.id.txtUnitPrice));
        assertEquals("5000", text(models, R.id.txtDiscountAmt));
        // The offer price is the unit price minus the discount: 146900 − 5000 = 141900.
        assertEquals("141900", text(models, R.id.txtOfferPrice));
        assertEquals("30000", text(models, R.id.txtDownpayment));
    }

    @Test
    public void anEmptyReplyIsSaidAndAnEmptyMessageIsNotSent() {
        reply("/chat_service", "{\"text\":\"\"}");
        LiveChatNewActivity chat = launch(LiveChatNewActivity.class, withUser());
        // Sending with an empty field must toast and make no request at all.
        click(chat, R.id.idIBSend);
        assertEquals("Please enter your message..", toast());
        assertTrue(requests.isEmpty());

        type(chat, R.id.idEdtMessage, "anything new?");
        click(chat, R.id.idIBSend);
        // An empty text in the reply is replaced by a fixed fallback message in the bot row.
        assertEquals("Don't get any response yet.", text(row(chat, R.id.idRVChats, 1), R.id.idTVBot));
    }

    @Test
    public void aSpokenMessageIsSentAndTheReplyIsReadAloud() {
        reply("/chat_service", "{\"text\":\"Hello! How can I help you?\"}");
        LiveChatNewActivity chat = launch(LiveChatNewActivity.class, withUser());
        // The record button starts speech recognition for a result with request code 1000.
        click(chat, R.id.idIVRecord);
        ShadowActivity.IntentForResult speech = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        assertEquals(1000, speech.requestCode);

        ArrayList<String> heard = new ArrayList<>(Collections.singletonList("hello there"));
        // The first recognized phrase is sent as if typed and appears in the list as the user's
        // message.
        shadowOf(chat).receiveResult(speech.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("hello there", text(row(chat, R.id.idRVChats, 0), R.id.idTVUser));
        assertEquals("Hello! How can I help you?", text(row(chat, R.id.idRVChats, 1), R.id.idTVBot));
        assertEquals("/chat_service?text=hello%20there", lastRequest("/chat_service").getPath());

        ShadowTextToSpeech voice = shadowOf(chat.tts);
        // Fires the engine's init listener with SUCCESS, as the device would, before the last
        // spoken text is checked against the reply.
        voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Hello! How can I help you?", voice.getLastSpokenText());
    }
}
