/*
 * Shows a map with the position of one of the user's tracked bikes. onCreate reads the UserProfile
 * from the "UserModel" intent extra, asks for fine location permission when a network is
 * available, and starts loading the map if Play Services is usable. It then requests the user's
 * bike list through Retrofit, with TrackingCallback handling the reply. lastPositionDevice posts a
 * JSON query to the tracker server through Volley, with TrackingResponseCallback handling the
 * reply. mapZoomToLocation draws the first returned vehicle status as a marker, with address, time
 * and speed, and zooms to it. The map, user, deviceInfo, dialogs and bike list are public fields
 * shared with the listener classes that receive this activity.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.oblanor.niloyhero.R;

import app.emi.CustomInfoWindowAdapter;
import app.emi.BikeItemSuggestAdapter;

import connectivity.ConnectivityHelper;


import app.listeners.DismissDialogListener;
import app.listeners.JsonStringRequest;
import app.listeners.LocationPermissionClickListener;
import app.listeners.TrackingCallback;
import app.listeners.TrackingLastPositionErrorListener;
import app.listeners.TrackingItemClickListener;
import app.listeners.TrackingLocateClickListener;
import app.listeners.TrackingMyLocationButtonListener;
import app.listeners.TrackingResponseCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.model.BikeItem;
import app.model.TrackingResponse;
import app.model.UserProfile;

import app.api.ApiClient;
import app.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retry.TrackingRetryPolicy;

import app.dialog.DialogHelper;

public class TrackingActivity extends AppCompatActivity
        implements OnMapReadyCallback {
    private static final String TAG = "TrackingActivity";

    /**
     * Used only for the network check before asking for location permission; networkHelper below
     * serves the geocoding path.
     */
    public ConnectivityHelper connectivityHelper = new ConnectivityHelper(15);
    public DialogHelper trackingHelper = new DialogHelper();
    public ConnectivityHelper networkHelper = new ConnectivityHelper(15);

    //Search Dialog
    public ProgressDialog searchDialog;

    // Object
    public GoogleMap map;

    /**
     * Read from the intent in getParameters; buildBikeSpinner needs its user name, so
     * getParameters must run first.
     */
    public UserProfile user;

    public String deviceName = "";
    /**
     * lastPositionDevice puts this item's device id into the request body, so it must be set
     * before that call.
     */
    public BikeItem deviceInfo;
    public ProgressDialog loadingDialog;

    /*
     *Drop Down Bike Autocomplete Spinner
     * */
    public AppCompatAutoCompleteTextView bikeSpinner;
    public BikeItemSuggestAdapter bikeAdapter;
    /**
     * Starts empty in buildBikeSpinner. The bike list request is asynchronous, so the list can
     * still be empty when the spinner is first shown.
     */
    public List<BikeItem> bikeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);

        //Setup Toolbar
        setupToolbar();

        //Initialize all widget
        initWidget();

        //Get Parameters from intent
        getParameters();

        //Check Network connection and Get Location access permission
        getLocationAccessPermission();

        // Init Google Play Services
        if (isServicesOK()) {
            // initMap only runs when Play Services is available. Otherwise map stays null, because
            // onMapReady is never called.
            initMap();
        }

        //Init Bike Spinner
        buildBikeSpinner();


    }

    private void setupToolbar() {
        Log.i(TAG, "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
Resources res=getResources();
String title= res.getString(R.string.menu_tracking);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The locate icon click goes to TrackingLocateClickListener. searchDialog is built here, not
     * cancelable, but is not shown by any code in this class.
     */
    private void initWidget() {
        Log.i(TAG, "initWidget: ");

        ImageView btnLocate=findViewById(R.id.btnBikeIcon);
        btnLocate.setOnClickListener(new TrackingLocateClickListener(this));

        searchDialog = new ProgressDialog(this);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setMessage("Searching Device location...");
        searchDialog.setCancelable(false);


    }

    private void getParameters() {
        Log.i(TAG, "getParameters: ");
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent has no extras. The cast expects a UserProfile
        // stored under "UserModel".
        user = (UserProfile) extras.getSerializable("UserModel");

        loadingDialog = new ProgressDialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setMessage("");
        loadingDialog.setCancelable(false);

    }

    /**
     * Location Permission
     * Location Permission has access to location data.
     * If we need accurate location then we need to use FINE LOCATION
     */
    private void getLocationAccessPermission() {

        //If network is available then ask for location access permission
        if (connectivityHelper.isNetworkAvailable(TrackingActivity.this)) {
            // The rationale dialog appears only after an earlier denial. Its buttons are handled
            // by LocationPermissionClickListener and DismissDialogListener. In every other case,
            // the permission is requested directly with code 11234, which
            // onRequestPermissionsResult checks for.
            if (ActivityCompat.shouldShowRequestPermissionRationale(TrackingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(TrackingActivity.this)
                        .setTitle("Permission needed")
                        .setMessage("This permission is needed to show your current location on map.")
                        .setPositiveButton("ok", new LocationPermissionClickListener(TrackingActivity.this))
                        .setNegativeButton("cancel", new DismissDialogListener(TrackingActivity.this))
                        .create().show();
            } else {
                // The result arrives asynchronously in onRequestPermissionsResult with the same
                // request code 11234.
                ActivityCompat.requestPermissions(TrackingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11234);

            }

        } else {
            Toast.makeText(TrackingActivity.this, "Network Error. Please turn on internet from settings.", Toast.LENGTH_LONG).show();
        }

    }

    //Initialize map
    private void initMap() {

        Log.i(TAG, "initMap: ");

        // Get Reference Of Google Map
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // Set Async Map Ready Callback
        supportMapFragment.getMapAsync(TrackingActivity.this);

    }


    /*
     * Build Bike List
     * */
    private void buildBikeSpinner() {

        Log.i(TAG, "buildBikeSpinner: ");

        bikeSpinner = findViewById(R.id.autoCompleteBikeSpinner);

        bikeList = new ArrayList<>();

        // Set a listener on the spinner for handling selection events
        bikeSpinner.setOnItemClickListener( new TrackingItemClickListener(this));

        // Sends the logged-in user's name as the lookup key for that user's bikes.
        getAllBikeListCustomerCode(user.getUserName(),this);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 11234: {
                // An empty grantResults array (for example, a cancelled request) is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.d(TAG, "onRequestPermissionsResult: Permission GRANTED");

                    // Any exception here is caught and logged, including the case where map is
                    // still null because onMapReady has not run yet.
                    try {
                            //Make Marker on selected map position
                            map.setOnMyLocationButtonClickListener(new TrackingMyLocationButtonListener(TrackingActivity.this));

                        // setMyLocationEnabled requires a granted location permission, so it is
                        // rechecked here. Either fine or coarse permission allows the blue-dot
                        // layer, the zoom controls and the my-location button.
                        if (ContextCompat.checkSelfPermission(TrackingActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(TrackingActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            // Enable Current Position

                            map.setMyLocationEnabled(true);

                            //Initializing and Adding settings to GoogleMap
                             UiSettings uiSettings = map.getUiSettings();

                            // Set Zoom control , Zoom gesture enable or disable here

                            uiSettings.setZoomControlsEnabled(true);


                            //Enabling my-location layer (option in settings)

                            uiSettings.setMyLocationButtonEnabled(true);


                        }


                    } catch (Exception ex) {
                        Log.d(TAG, "EnableGPSButton: Device Location not found from GPS.");
                    }


                } else {
                    Log.d(TAG, "onRequestPermissionsResult: Permission DENIED");
                }



            }

        }
    }

    /* ---------------------------- google services ---------------------------- */

    /**
     * Check all google service is ready or not
     */
    private boolean isServicesOK() {

        // Returns true only for SUCCESS. A user-resolvable error shows Google's error dialog with
        // request code 9001; any other error shows a toast. Both failure cases return false.
        int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(TrackingActivity.this);

        if (available == ConnectionResult.SUCCESS) {

            // Everything is fine and user can make map requests
            Log.d(TAG, "isServicesOK: Google Play Services is working");
            return true;

        } else if (GoogleApiAvailability.getInstance().isUserResolvableError(available)) {

            // An error occured but we can fix it
            Log.d(TAG, "isServicesOK: an error occured but we can fix it");
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(TrackingActivity.this, available, 9001);
            // Dialog will be displayed
            dialog.show();

        } else {

            // If no solution found to solve the issue
            Toast.makeText(TrackingActivity.this, "You can't make map requests", Toast.LENGTH_LONG).show();

        }

        return false;
    }

    /**
     * Verify wifi or gprs internet connection is available or not
     */
    public final boolean isNetworkAvailable() {

        // Returns false when there is no active network (getActiveNetworkInfo returns null) or
        // when it is not connected. It is used by lastPositionDevice before sending a request.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    //------------Google Map Methods----------//


    /**
     * This call back method is called,
     * when Google Map is ready for Load
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


        // Stores the map for the permission handler and mapZoomToLocation. Until this runs, map is
        // null.
        map = googleMap;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // finish() closes the screen when the Up arrow is pressed. The item is still passed to
            // super afterwards.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Get the sensor current position status
     */
    public static void lastPositionDevice(TrackingActivity activity, String deviceId) {
        // Without a network, only a toast is shown. Otherwise, it posts a request to the tracker
        // endpoint, with deviceId appended to the URL. The JSON body carries the configured
        // tracker user name, the current deviceInfo id in a one-element array, and a last query
        // time of 0. Success goes to TrackingResponseCallback; failure goes to
        // TrackingLastPositionErrorListener.
        try {

            //Check Network availability
            if(!activity.isNetworkAvailable()){

                Toast.makeText(activity.getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();

            }else {
                // RequestQueue initialized
                RequestQueue requestQueue = Volley.newRequestQueue(activity);

                //String Request initialized
                String requestUrl = activity.getString(R.string.tracker_url_device_last_position) + deviceId;

                Log.i(TAG, "lastPositionDevice: " + requestUrl);

                //Request body in json format
                JSONArray deviceIds = new JSONArray();
                deviceIds.put(activity.deviceInfo.getDeviceId());

                JSONObject requestBody = new JSONObject();
                requestBody.put("username", activity.getString(R.string.tracker_username));
                requestBody.put("deviceids", deviceIds);
                requestBody.put("lastquerypositiontime", 0);

                String body = requestBody.toString();
                Log.i(TAG, "save: " + deviceIds);

        /*
           1 For POST or PUT method of Volley request
           2 Response Listener Handles Response Data
           3 Error Listener Handles Response data when errors occurs
           4 Request Body - It's a json body
         */


                JsonStringRequest jsonRequest = new JsonStringRequest(activity, Request.Method.POST, requestUrl, new TrackingResponseCallback(activity), new TrackingLastPositionErrorListener(activity), body);

                // add request into volley request que
                requestQueue.add(jsonRequest);

                //Setup auto retry or timeOut of volley request
                jsonRequest.setRetryPolicy(new TrackingRetryPolicy(activity));

            }

        } catch (JSONException e) {
            // JSONObject.put throws JSONException only for invalid values such as NaN numbers; if
            // it happens, only the stack trace is printed and no request is sent.
            e.printStackTrace();
        }
    }







    /**
     * Uses only the first vehicle status in the response; get(0) on an empty list throws.
     * getCallAt is passed as the latitude and getCallOn as the longitude. The snippet has the form
     * "Add: <address>\n\nTime: <formatted time>\n\nSpeed: <speed>". The marker icon is the
     * tracking drawable scaled to 100×100 pixels without filtering. The camera is animated to zoom
     * level 14.
     */
    public static void mapZoomToLocation(TrackingActivity activity,TrackingResponse response){

        Log.i(TAG, "mapZoomToLocation: ");

        LatLng position =new LatLng(response.getVehicleStatuses().get(0).getCallAt(),response.getVehicleStatuses().get(0).getCallOn());
        String address="Add: ";
        // Runs the geocoder on the calling thread; when called from a Volley callback, this is the
        // main thread.
        address+=getAddressFromLatLng(activity, position);
        address+="\n\nTime: "+getDateFromTime(response.getVehicleStatuses().get(0).getDeviceTime());
        address+="\n\nSpeed: "+response.getVehicleStatuses().get(0).getSpeed();

        MarkerOptions options = new MarkerOptions();

// below line is use to set position
        options.position(new LatLng(response.getVehicleStatuses().get(0).getCallAt(),response.getVehicleStatuses().get(0).getCallOn()));
        options.title("DeviceID: "+response.getVehicleStatuses().get(0).getDeviceId());
        options.snippet(address);
        options.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ic_menu_tracking)).getBitmap(), 100, 100, false)));

        //info
        activity.map.setInfoWindowAdapter(new CustomInfoWindowAdapter(activity));
        Marker marker = activity.map.addMarker((options));
        // Show the info window of the marker
        marker.showInfoWindow();

        //Zoom Map
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 14.0F);
        activity.map.animateCamera(cameraUpdate);

    }


    /**
     * Returns "street line, admin area, country" from the first geocoder result. For example, the
     * parts "Road 5", "Dhaka Division" and "Bangladesh" give "Road 5, Dhaka Division, Bangladesh".
     * It returns "Location name not found" when there is no network or no result, and "" when the
     * geocoder throws IOException, which makes the marker text "Add: ".
     */
    private static String getAddressFromLatLng(TrackingActivity activity,LatLng location)
            {
        Log.i(TAG, "getAddressFromLatLng: ");
        String address = "";
        Geocoder geocoder;

        try {
            if (!activity.networkHelper.isNetworkAvailable(activity.getApplicationContext())) {
                Toast.makeText(activity.getApplicationContext(), "Network Not available.", Toast.LENGTH_LONG).show();
                address = "Location name not found";
            } else {
                geocoder = new Geocoder(activity, Locale.getDefault());
                // Asks for at most one result. The geocoder can return null or an empty list when
                // no address is known; both cases are handled below.
                List<Address> addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1); // Here 1 represent max location result to returned
                if (addresses == null || addresses.isEmpty()) {
                    address = "Location name not found";
                } else {
                    String streetAddress = addresses.get(0).getAddressLine(0);
                    String area = addresses.get(0).getLocality();
                    String city = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName(); // This is country name
                    String postalcode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    // Missing parts are concatenated as "null"; locality, postal code and feature
                    // name are read but not used.
                    address = streetAddress + ", " + city + ", " + country;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }




    /* --------------- Search Device --------------- */


    /*
     * Get All Bike List
     * */
    private static void getAllBikeListCustomerCode(String userName, TrackingActivity activity) {
        // Initialize Retrofit Service Class
        Log.i(TAG, "getAllBikeListCustomerCode: ");
        // Asynchronous: this returns at once, and TrackingCallback receives the bike list or the
        // failure on a later callback.
        ApiClient.getClient()
                .create(ApiService.class)
                .getBikeList(userName)
                .enqueue(new TrackingCallback(activity));
    }

    /**
     * Treats the timestamp as milliseconds since the epoch. It formats in the default time zone as
     * abbreviated weekday, day, abbreviated month, year and 24-hour time.
     */
    private static String getDateFromTime(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return dateFormat.format(calendar.getTime());
    }


}
