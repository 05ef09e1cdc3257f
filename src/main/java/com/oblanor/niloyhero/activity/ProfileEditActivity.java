/*
 * Shows the signed-in user's details, read from the serializable "UserModel" extra, in five text
 * inputs, and the toolbar's up arrow closes the screen. Each input is filled once in onCreate from
 * the matching UserProfile getter.
 */
package com.oblanor.niloyhero.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;

import app.listeners.ProfileEditTouchListener;
import app.model.UserProfile;

/**
 * The user's details in editable fields. A touch outside the fields hides the keyboard.
 */
public class ProfileEditActivity extends AppCompatActivity {
    public UserProfile userModel;
    public TextInputLayout nameInput, emailInput, mobileInput, nidInput, addressInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        Log.i("ProfileEditActivity", "setupToolbar: ");
        getSupportActionBar().setTitle(getResources().getString(R.string.menu_profile_edit));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are required: a missing bundle fails here, and a missing "UserModel" fails at the
        // first setText below, both with a NullPointerException.
        userModel = (UserProfile) getIntent().getExtras().getSerializable("UserModel");

        LinearLayout container = findViewById(R.id.linProfileEdit);
        container.setOnTouchListener(new ProfileEditTouchListener(this));

        nameInput = findViewById(R.id.etName);
        emailInput = findViewById(R.id.etEmail);
        mobileInput = findViewById(R.id.etMobile);
        nidInput = findViewById(R.id.txtNID);
        addressInput = findViewById(R.id.txtAddress);

        // Each TextInputLayout must wrap an EditText in the layout; otherwise getEditText returns
        // null and this line throws.
        nameInput.getEditText().setText(userModel.getName());
        emailInput.getEditText().setText(userModel.getEmail());
        mobileInput.getEditText().setText(userModel.getMobileNumber());
        nidInput.getEditText().setText(userModel.getNid());
        addressInput.getEditText().setText(userModel.getAddress());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen and returns to whichever screen started it; the super call
            // still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
