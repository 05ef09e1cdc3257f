package com.oblanor.niloyhero.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.oblanor.niloyhero.R;

import h.w_2;

public class DocumentsActivity extends h.h_2
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        Log.i("DocumentsActivity", "setupToolbar: ");
        // The cast assumes x() returns a w_2; any other type throws ClassCastException.
        h.a_2 actionBar = x(); String str = getResources().getString(R.string.menu_document); w_2 windowActionBar = (w_2) actionBar; windowActionBar.e.setTitle(str); x().d(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow arrives as android.R.id.home; finishing returns to the previous
        // screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
