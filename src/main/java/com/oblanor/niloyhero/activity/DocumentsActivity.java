/*
 * Shows the documents screen: it inflates the layout, titles the action bar from a string resource
 * and shows the up arrow. Selecting the up arrow finishes the activity.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import com.oblanor.niloyhero.R;


public class DocumentsActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        Log.i("DocumentsActivity", "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar(); String title = getResources().getString(R.string.menu_document); actionBar.setTitle(title); getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is the id the action bar reports for the up arrow; other items go only
        // to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
