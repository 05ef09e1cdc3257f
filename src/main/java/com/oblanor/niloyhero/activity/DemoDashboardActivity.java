package com.oblanor.niloyhero.activity;

import android.os.Bundle;

import com.oblanor.niloyhero.R;

/**
 * Shows only the demo layout; nothing is wired up here.
 */
public class DemoDashboardActivity extends h.h_2
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_dashboard);
    }
}
