/*
 * Shows a fixed bike information layout under an action bar titled from menu_Bike_info, with an up
 * arrow that closes the screen.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.oblanor.niloyhero.R;


public class BikeInfoActivity extends AppCompatActivity {
    private static final String TAG = "BikeInfoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_info);

        setupToolbar();
    }

    private void setupToolbar() {
        Log.i(TAG, "setupToolbar: ");
        // Needs a theme with an action bar, since getSupportActionBar() returns null otherwise.
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_Bike_info));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity; with no break, the call still falls through to super, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
