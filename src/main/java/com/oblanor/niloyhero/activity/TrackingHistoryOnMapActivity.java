/*
 * Shows a tracker's recorded positions for a chosen time range on a map. onCreate wires the filter
 * panel and its date and time rows to listener objects, then copies the user profile and any
 * passed range from the launching intent. It then requests the map asynchronously and starts
 * loading the customer's trackers by user name. The static requestTrackingRecords posts the
 * selected device, the two range texts and the device token to the tracking endpoint. The static
 * drawHistoryRoute renders a list of records as markers, arrowed segments and a fitted camera.
 * Both read and write the activity's public fields, so selectedDevice must be set before a request
 * and map before drawing.
 */
package com.oblanor.niloyhero.activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.material.button.MaterialButton;
import com.oblanor.niloyhero.R;


import app.api.ApiClient;
import app.api.ApiService;
import app.emi.CustomInfoWindowAdapter;
import app.emi.BikeItemSuggestAdapter;
import app.listeners.DateSetListener;
import app.listeners.HistoryPanelHideListener;
import app.listeners.HistoryPanelToggleListener;
import app.listeners.TrackerSelectionListener;
import app.listeners.TrackingEndClickListener;
import app.listeners.TrackingHistoryCallback;
import app.listeners.TrackingHistoryErrorListener;
import app.listeners.TrackingHistoryRecordsRequest;
import retry.TrackingRetryPolicy;
import app.listeners.TrackingHistoryRecordsListener;
import app.listeners.TrackingStartClickListener;
import app.listeners.TrackingTimeClickListener;
import app.model.BikeItem;
import app.model.DeviceLoginResponse;
import app.model.TrackingRecord;
import app.model.UserProfile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows a tracker's recorded positions on a map as markers joined by a route. onMapReady stores
 * the map it is given.
 */
public class TrackingHistoryOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs. drawHistoryRoute dereferences it, so drawing the route must wait for that
     * callback.
     */
    public GoogleMap map;

    /**
     * Read from the "UserModel" extra in getParameters; its user name is the customer code sent
     * for the tracker list, so it must be set before buildBikeSpinner runs.
     */
    public UserProfile userModel;

    /**
     * The tracker whose device id requestTrackingRecords sends; this class never assigns it, so it
     * stays null until another object sets it.
     */
    public BikeItem selectedDevice;
    public LinearLayout filterLayout;
    /**
     * Holds the range start as "yyyy-MM-dd HH:mm:ss" text; requestTrackingRecords sends this text
     * unchanged as begintime, and toTimeText likewise as endtime.
     */
    public TextView fromTimeText;
    public TextView toTimeText;
    public RelativeLayout fromDateLayout;
    public RelativeLayout toDateLayout;

    /**
     * Created empty in buildBikeSpinner before the tracker list request is queued.
     */
    public List<BikeItem> bikeList;
    public AppCompatAutoCompleteTextView bikeSpinner;
    public BikeItemSuggestAdapter adapter;
    /**
     * Built in initMap without a title bar, with an empty message and not cancelable, so once
     * shown it stays until dismissed in code.
     */
    public ProgressDialog progressDialog;
    public ProgressDialog pendingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_history_on_map);

        // The order matters: getParameters writes into the time views that initWidget finds and
        // uses their current text as defaults, and buildBikeSpinner reads the userModel that
        // getParameters sets.
        setupToolbar();
        initWidget();
        getParameters();
        initMap();
        buildBikeSpinner();
    }

    /**
     * Starts as "gone", matching the filter panel that initWidget hides.
     */
    public String filterVisibility = "gone";

    private void setupToolbar() {
        Log.i("TrackingHistoryActivity", "setupToolbar: ");

        ActionBar toolBar = getSupportActionBar();

        String titleText = getResources().getString(R.string.menu_tracking_history);
        // getSupportActionBar returns null when the theme provides no action bar, so this screen
        // needs a theme that has one.
        toolBar.setTitle(titleText);
        toolBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initWidget() {
        Log.i("TrackingHistoryActivity", "initWidget: ");


        ImageView btnCloseFilter = (ImageView) findViewById(R.id.btnFilerClose);
        btnCloseFilter.setOnClickListener(new HistoryPanelHideListener(this));
        ImageView calenderFrom = (ImageView) findViewById(R.id.btnFromTime);
        ImageView calenderTo = (ImageView) findViewById(R.id.btnToTime);
        filterLayout = (LinearLayout) findViewById(R.id.viewFilter);
        // The filter panel starts hidden; the listeners attached below are each given this
        // activity to act on.
        filterLayout.setVisibility(View.GONE);


        ImageView btnFilter = (ImageView) findViewById(R.id.btnFilter);
        btnFilter.setOnClickListener(new HistoryPanelToggleListener(this));
        fromTimeText = (TextView) findViewById(R.id.txtFromTime);
        toTimeText = (TextView) findViewById(R.id.txtToTime);
        fromDateLayout = (RelativeLayout) findViewById
                (R.id.linFromDate);
        // Both range fields start at the current clock time, so the default range spans almost
        // nothing until the user picks dates or the intent supplies a range in getParameters.
        setTimeText("start");

        //open date picker view
        fromDateLayout.setOnClickListener(new TrackingStartClickListener(this));
        toDateLayout = (RelativeLayout) findViewById(R.id.linToDate);
        setTimeText("end");

        toDateLayout.setOnClickListener(new TrackingEndClickListener(this));
        MaterialButton doneButton = (MaterialButton) findViewById(R.id.btnDone);
        doneButton.setOnClickListener(new TrackingTimeClickListener(this));
    }

    private void getParameters() {
        Log.i("TrackingHistoryActivity", "getParameters: ");

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null for an intent without extras, so this screen must be launched
        // with at least the "UserModel" extra.
        userModel = (UserProfile) bundle.getSerializable("UserModel");
        // The date-config screen passes its chosen range; the dashboard passes none.
        fromTimeText.setText(bundle.getString("FromTime", fromTimeText.getText().toString()));
        toTimeText.setText(bundle.getString("ToTime", toTimeText.getText().toString()));
    }


    private void initMap() {
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_trip))
                .getMapAsync(this);
    }

    /**
     * Writes the current time as "yyyy-MM-dd HH:mm:ss" into the start field when timeType is
     * "start" in any letter case, and into the end field for any other value.
     */
    public final void setTimeText(String timeType) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (timeType.equalsIgnoreCase("start"))
            fromTimeText.setText(dateFormat.format(calendar.getTime()));
        else
            toTimeText.setText(dateFormat.format(calendar.getTime()));

    }



    private void buildBikeSpinner() {
        Log.i("TrackingHistoryActivity", "buildBikeSpinner: ");

        bikeSpinner = findViewById(R.id.autoCompleteBikeSpinner);

        bikeList = new ArrayList<>();

        bikeSpinner.setOnItemClickListener(new TrackerSelectionListener(this));

        //region load customer bikes

        String customerCode = userModel.getUserName();


        getAllBikeListCustomerCode(
                customerCode
        );

        //endregion
    }

    /**
     * Creates the ApiService from the shared client and queues getBikeList asynchronously; the
     * response goes to TrackingHistoryCallback, which is handed this activity, after
     * buildBikeSpinner has already returned.
     */
    private void getAllBikeListCustomerCode(String customerCode) {
        Log.i("TrackingHistoryActivity", "getAllBikeListCustomerCode: ");

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        apiService.getBikeList(
                customerCode
        ).enqueue(new TrackingHistoryCallback(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only stores the map; no drawing or camera move happens here.
        this.map = googleMap;
    }

    /**
     * Sends one POST for the selected device and the range currently shown in the two time fields.
     * The URL is the tracking-records endpoint string with the device token appended. The JSON
     * body carries deviceid, begintime, endtime and a fixed timezone of 1. Responses and errors go
     * to the listener objects built here, and each call creates a new Volley queue.
     */
    public static void requestTrackingRecords(TrackingHistoryOnMapActivity context, DeviceLoginResponse deviceLoginResponse) {


        Log.i("TrackingHistoryActivity", "lastTrackingHistoryRecords: ");

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
        );

        RequestQueue queue = Volley.newRequestQueue(context);

        String requestUrl = context.getString(R.string.tracker_url_device_tracking_records)
                + deviceLoginResponse.getToken();


        try {
            Log.i("TrackingHistoryActivity", "lastTrackingHistoryRecords: " + requestUrl);
            JSONObject jsonObject = new JSONObject();
            // context.selectedDevice must already be set, or this line throws a
            // NullPointerException.
            jsonObject.put("deviceid", context.selectedDevice.getDeviceId());


            // The range is sent as the exact text shown, so whatever format the date listeners
            // write into these views reaches the server unchanged.
            jsonObject.put("begintime", context.fromTimeText.getText().toString());
            jsonObject.put("endtime", context.toTimeText.getText().toString());


            jsonObject.put("timezone", 1);

            final String requestBody = jsonObject.toString();

            Log.i("TrackingHistoryActivity", "lastTrackingHistoryRecords: " +
                    "Body => " + requestBody);


            // method 1 is POST
            TrackingHistoryRecordsRequest request =
                    new TrackingHistoryRecordsRequest(
                            context,
                            Request.Method.POST,
                            requestUrl,
                            new TrackingHistoryRecordsListener(context),
                            new TrackingHistoryErrorListener(context),
                            requestBody
                    );

            queue.add(request);

            request.setRetryPolicy(new TrackingRetryPolicy(context));

        } catch (JSONException e) {
            // If building the body fails, nothing is queued and only a stack trace is logged.
            e.printStackTrace();
        }
    }

    /**
     * Adds a blue dot marker for each record and a black geodesic segment with a red arrow end cap
     * between each pair of consecutive records. It then animates the camera to a box around all
     * records with 100 px padding. With n records it adds n markers and n-1 polylines, and an
     * empty list adds nothing and ends in an IllegalStateException. Segments follow list order, so
     * arrows show the direction of travel only when the list is in time order.
     */
    public static void drawHistoryRoute(TrackingHistoryOnMapActivity context, List<TrackingRecord> dataPointList) {
        Log.i("TrackingHistoryActivity", "getDeviceHistory: ");

        // Latitude starts at the infinities so the first point becomes both min and max; longitude
        // uses NaN to mean no point yet, because its span can wrap across ±180 and needs its own
        // first-point case.
        double minimumLatitude = Double.POSITIVE_INFINITY;
        double maximumLatitude = Double.NEGATIVE_INFINITY;
        double minimumLongitude = Double.NaN;
        double maximumLongitude = Double.NaN;


        for (TrackingRecord item : dataPointList) {
            double latitude = item.getLatitude();
            double longitude = item.getLongitude();

            LatLng recordLatLng = new LatLng(latitude, longitude);

            // This options object is never added to the map; its position is only read back below
            // to extend the bounds.
            MarkerOptions pointMarkerOptions = new MarkerOptions();
            pointMarkerOptions.position(new LatLng(recordLatLng.latitude, recordLatLng.longitude));
            pointMarkerOptions.title("Marker : latLng1");
            pointMarkerOptions.snippet("Snippet");

            //region add marker to new position

            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(new LatLng(
                    recordLatLng.latitude,
                    recordLatLng.longitude
            ));

            markerOptions.title("Tracker LatLng1");

            markerOptions.snippet("latLng1 Snippet");


            // The marker bitmap is decoded and scaled to 25 by 25 px for every record, in raw
            // pixels, so the dot looks smaller on denser screens.
            BitmapDrawable bitmapDraw=(BitmapDrawable)   context.getResources().getDrawable(R.drawable.circle_marker_blue);
            Bitmap markerBitmap=bitmapDraw.getBitmap();
            int pixels = 25;
            Bitmap smallMarker = Bitmap.createScaledBitmap(markerBitmap, pixels, pixels, false);


            markerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            smallMarker
                    ));


            context.map.addMarker(markerOptions);

            // The adapter is set again for each record; the last call wins, and it applies to
            // every marker on the map.
            context.map.setInfoWindowAdapter(
                    new CustomInfoWindowAdapter(context)
            );

            //endregion

            //region extend route bounds

            LatLng point = pointMarkerOptions.getPosition();
            Objects.requireNonNull(point, "point must not be null");
            minimumLatitude = Math.min(minimumLatitude, point.latitude);
            maximumLatitude = Math.max(maximumLatitude, point.latitude);
            double pointLongitude = point.longitude;
            // The first point sets both longitude ends, giving a zero-width span.
            if (Double.isNaN(minimumLongitude)) {
                minimumLongitude = pointLongitude;
                maximumLongitude = pointLongitude;
            } else {
                // A span with min <= max is an ordinary interval, while min > max means it wraps
                // across ±180, so a point is inside if it is at or above min or at or below max;
                // for example, min 170 and max -175 contain 178 and -179 but not 0.
                boolean spanContainsPoint =
                        minimumLongitude <= maximumLongitude
                                ?
                                minimumLongitude <= pointLongitude && pointLongitude <= maximumLongitude
                                :
                                minimumLongitude <= pointLongitude || pointLongitude <= maximumLongitude;

                if (!spanContainsPoint) {
                    // For a point outside the span, the distance from the point east to min is
                    // compared with the distance from max east to the point, and the side that
                    // needs the smaller stretch moves. Example: min 170, max 175, point -178 gives
                    // (170+178+360)%360 = 348 and (-178-175+360)%360 = 7. So max becomes -178, and
                    // the span wraps from 170 to -178, 12 degrees wide instead of 348.
                    boolean extendMinimum =
                            (minimumLongitude - pointLongitude + 360.0) % 360.0 <
                            (pointLongitude - maximumLongitude + 360.0) % 360.0;

                    if (extendMinimum)
                        minimumLongitude = pointLongitude;
                    else
                        maximumLongitude = pointLongitude;
                }
            }

            //endregion
        }

        //region draw route

        for (int i = 0; i < dataPointList.size() - 1; i++) {

            // Segment i joins record i to record i+1; with 0 or 1 records the loop bound size()-1
            // is at most 0, so no segment is drawn.
            double first_lat = dataPointList.get(i).getLatitude();
            double first_lng = dataPointList.get(i).getLongitude();
            LatLng latLng1 = new LatLng(first_lat, first_lng);
            double second_lat = dataPointList.get(i + 1).getLatitude();
            double second_lng = dataPointList.get(i + 1).getLongitude();
            LatLng latLng2 = new LatLng(second_lat, second_lng);



            // The arrow bitmap is rebuilt for every segment: the drawable gets its intrinsic
            // bounds, a red MULTIPLY filter tints it, and it is painted into a same-size ARGB_8888
            // bitmap used for the cap.
            Drawable arrowDrawable =
                    ContextCompat.getDrawable(context, R.drawable.test11);
            arrowDrawable.setBounds(
                    0,
                    0,
                    arrowDrawable.getIntrinsicWidth(),
                    arrowDrawable.getIntrinsicHeight()
            );

            arrowDrawable.setColorFilter(
                    Color.RED,
                    PorterDuff.Mode.MULTIPLY
            );

            Bitmap arrowBitmap = Bitmap.createBitmap(
                    arrowDrawable.getIntrinsicWidth(),
                    arrowDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(arrowBitmap);

            arrowDrawable.draw(canvas);




            PolylineOptions polylineOptions = new PolylineOptions();

            // Geodesic makes the segment follow the great circle between the two points rather
            // than a straight line on the flat projection.
            polylineOptions.geodesic(true);
            polylineOptions.color(Color.BLACK);

            polylineOptions.width(8.0F);
            polylineOptions.startCap(new RoundCap());
            // CustomCap's second argument is the stroke width the bitmap is designed for, so with
            // a line width of 8 px the arrow is drawn at 8/12 of its bitmap size.
            polylineOptions.endCap(new CustomCap(
                    BitmapDescriptorFactory.fromBitmap(
                            arrowBitmap
                    ),
                    12
            ));
            polylineOptions.jointType(JointType.ROUND);

            LatLng[] points = {
                    latLng1,
                    latLng2
            };

            polylineOptions.add(points);

            Objects.requireNonNull(context.map.addPolyline(polylineOptions), "null reference");

        }
        //endregion

        if (Double.isNaN(minimumLongitude)) throw new IllegalStateException("no included points");

        // When the longitude span wraps, the southwest longitude is greater than the northeast
        // one; LatLngBounds treats that as a box crossing the 180 meridian, so the camera fits the
        // short way round.
        LatLng southwest = new LatLng(minimumLatitude, minimumLongitude);
        LatLng northeast = new LatLng(maximumLatitude, maximumLongitude);
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);

        CameraUpdate cameraUpdate;

        // Padding is 100 px on each side, in raw pixels.
        int padding = 100;

        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        context.map.animateCamera(cameraUpdate);
    }

    /**
     * Opens a date picker preset to today; the same Calendar goes to DateSetListener together with
     * state, which is passed through unchanged, and the picked date is handled there.
     */
    public static void showDatePicker(TrackingHistoryOnMapActivity context, String state) {
        // Get the current date


        final Calendar cal = Calendar.getInstance();

        // Date Select Listener.
        DateSetListener dateListener = new DateSetListener(context,
                cal, state);

        // Open DatePickerDialog
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(context,
                dateListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.show();
    }
}
