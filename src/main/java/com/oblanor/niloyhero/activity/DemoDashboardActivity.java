/*
 * Shows the demo dashboard layout and nothing more; it adds no listeners, data or lifecycle
 * handling.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;

import com.oblanor.niloyhero.R;

public class DemoDashboardActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_dashboard);
    }
}
