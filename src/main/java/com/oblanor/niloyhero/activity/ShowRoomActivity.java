/*
 * Lists showrooms for a district the user picks. onCreate reads the ID, Name and Mobile extras and
 * binds the showrooms list to its adapter once, then loads the district list into the drop-down
 * and asks about location. Picking a district calls loadShowrooms, which refills the same list in
 * place and notifies the adapter. One ProgressDialog serves both requests: it is shown before each
 * call and dismissed in every callback.
 */
package com.oblanor.niloyhero.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanor.niloyhero.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiService;
import app.emi.AreaSuggestAdapter;
import app.emi.ShowroomAdapter;
import app.listeners.LocationPermissionCancelListener;
import app.listeners.LocationPermissionListener;
import app.model.Dealer;
import app.model.District;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The showrooms of a chosen district, with their distance, call and map. Location is asked for
 * first, for the showrooms' distance.
 */
public class ShowRoomActivity extends AppCompatActivity {
    private static final String TAG = "ShowRoomActivity";
    /**
     * Only permission results that carry this code, 11234, are handled in
     * onRequestPermissionsResult.
     */
    public int requestCode = 11234;
    public String userId, userName, userMobile;
    public AppCompatAutoCompleteTextView districtSpinner;
    /**
     * districts and showrooms are filled in place with clear and addAll rather than replaced, so
     * the reference passed to each adapter stays the one that changes.
     */
    public List<District> districts = new ArrayList<>();
    public List<Dealer> showrooms = new ArrayList<>();
    public ShowroomAdapter showroomAdapter;
    public TextView noDataText;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_room);
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_showroom));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extras bundle fails here with a NullPointerException; a missing key only gives
        // null.
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("ID");
        userName = bundle.getString("Name");
        userMobile = bundle.getString("Mobile");

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // It cannot be cancelled, so the back key does not close it; only the callbacks dismiss
        // it.
        progressDialog.setCancelable(false);

        noDataText = findViewById(R.id.txtNoDataFound);
        RecyclerView showroomList = findViewById(R.id.rvShowroom);
        showroomList.setLayoutManager(new LinearLayoutManager(this));
        showroomAdapter = new ShowroomAdapter(this, showrooms);
        showroomList.setAdapter(showroomAdapter);

        districtSpinner = findViewById(R.id.autoCompleteDistrictSpinner);
        districtSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the drop-down's adapter items to be District objects, as set in
                // loadDistricts.
                loadShowrooms((District) parent.getItemAtPosition(position));
            }
        });
        // Both start together: the district request runs in the background while the permission
        // dialog may show over the progress dialog.
        loadDistricts();
        askLocationPermission();
    }

    private void askLocationPermission() {
        // When permission is already granted, nothing is shown; otherwise the dialog's buttons
        // hand over to the two listeners, each given this activity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setMessage("Allow location to see how far each showroom is.")
                    .setPositiveButton("OK", new LocationPermissionListener(this))
                    .setNegativeButton("Cancel", new LocationPermissionCancelListener(this))
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // An empty grantResults, which comes from an interrupted request, is also treated as a
        // denial; a grant shows nothing.
        if (code == requestCode && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Location permission denied.", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadDistricts() {
        progressDialog.setMessage("Loading districts...");
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getDistrictList().enqueue(new Callback<List<District>>() {
            @Override
            public void onResponse(Call<List<District>> call, Response<List<District>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    districts.clear();
                    districts.addAll(response.body());
                    // Each successful load sets a new AreaSuggestAdapter over the districts list
                    // it has just refilled.
                    districtSpinner.setAdapter(new AreaSuggestAdapter(ShowRoomActivity.this, districts));
                } else {
                    Toast.makeText(ShowRoomActivity.this, "District load failed.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<District>> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure only logs: no toast is shown, and districts stays as it was.
                Log.i(TAG, "onFailure: Server Error");
            }
        });
    }

    public final void loadShowrooms(District district) {
        progressDialog.setMessage("Loading showrooms...");
        progressDialog.show();
        ApiClient.getClient().create(ApiService.class).getShowrooms(district.getDistId()).enqueue(new Callback<List<Dealer>>() {
            @Override
            public void onResponse(Call<List<Dealer>> call, Response<List<Dealer>> response) {
                progressDialog.dismiss();
                // Clearing before the check means a failed or empty reply leaves an empty list and
                // the no-showroom text, not the previous district's showrooms.
                showrooms.clear();
                if (response.isSuccessful() && response.body() != null) {
                    showrooms.addAll(response.body());
                }
                noDataText.setText("No showroom found.");
                // Example: a reply of three dealers hides the text, while an empty array or an
                // error code shows it.
                noDataText.setVisibility(showrooms.isEmpty() ? View.VISIBLE : View.GONE);
                showroomAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<Dealer>> call, Throwable t) {
                progressDialog.dismiss();
                Log.i(TAG, "onFailure: Server Error");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
