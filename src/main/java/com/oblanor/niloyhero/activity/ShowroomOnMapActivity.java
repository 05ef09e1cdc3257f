/*
 * Shows the showroom passed under "ShowRoom" on a Google map. onCreate reads the showroom, shows
 * its name and asks for the map asynchronously. onMapReady stores the map, then either turns on
 * the my-location layer or asks for permission, places the showroom's marker and moves the camera
 * to it. The map field is null until onMapReady runs, so showLocationOnMap must not be reached
 * before then.
 */
package com.oblanor.niloyhero.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.oblanor.niloyhero.R;

import app.dialog.DialogHelper;
import app.listeners.LocationPermissionDialogListener;
import app.listeners.ShowroomDialogDismissListener;
import app.listeners.ShowroomMapCallback;
import app.listeners.ShowroomSearchClickListener;
import app.model.Dealer;

/**
 * One showroom, passed under "ShowRoom", as a marker on the map, with the user's location once
 * it is allowed.
 */
public class ShowroomOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    public Dealer selectedShowroom;
    public DialogHelper dialogHelper = new DialogHelper();
    public GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showroom_on_map);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_showroom));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is required: a missing bundle or showroom fails with a NullPointerException on
        // this line or the next.
        selectedShowroom = (Dealer) getIntent().getExtras().getSerializable("ShowRoom");
        ((TextView) findViewById(R.id.txtShowRoomName)).setText(selectedShowroom.getDealerName());
        MaterialButton searchButton = findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(new ShowroomSearchClickListener(this));

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The listener is set before the permission check, so it is in place whichever branch
        // runs.
        map.setOnMyLocationButtonClickListener(new ShowroomMapCallback(this));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The check comes first because setMyLocationEnabled throws a SecurityException when
            // the permission has not been granted.
            map.setMyLocationEnabled(true);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Allow location to see where you are on the map.")
                    .setPositiveButton("OK", new LocationPermissionDialogListener(this))
                    .setNegativeButton("Cancel", new ShowroomDialogDismissListener(this))
                    .show();
        }
        // The coordinates arrive as text, and Double.parseDouble throws on null, empty or
        // non-numeric values; for example, "23.75" parses.
        LatLng position = new LatLng(Double.parseDouble(selectedShowroom.getLatitude()), Double.parseDouble(selectedShowroom.getLongitude()));
        map.addMarker(new MarkerOptions().position(position)
                .title(selectedShowroom.getDealerName()).snippet(selectedShowroom.getAddress()));
        // Moves the camera to the marker just placed.
        showLocationOnMap(position.latitude, position.longitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant under code 11234, once the map is ready, turns the layer on; a result for
        // another code, or one that arrives before onMapReady, changes nothing.
        if (requestCode == 11234 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && map != null) {
            map.setMyLocationEnabled(true);
        }
    }

    /** The camera on the place, e.g. back on the showroom's marker (placed once, when the map is ready). */
    public void showLocationOnMap(double latitude, double longitude) {
        // animateCamera moves the view smoothly instead of jumping; zoom 15 is close enough to
        // show streets.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0F));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
