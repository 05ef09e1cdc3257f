/*
 * Files an issue against one of the customer's bikes. Four card tabs choose the category, an
 * autocomplete field chooses the bike, and a text field holds the comments. onCreate sets up the
 * toolbar, reads the UserProfile extra and then calls initWidget. initWidget wires the views and,
 * when a network is connected, requests the user's bike list and hands the reply to
 * IssuesResponseCallback. Save, list and bike-selection listeners all receive the activity
 * instance. selectedTab changes only in onClick, while bikeAdapter and selectedBike are never
 * assigned in this class.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;


import app.listeners.AddIssuesListClickListener;
import app.listeners.AddIssuesSaveClickListener;
import app.listeners.IssueItemClickListener;
import app.listeners.IssuesResponseCallback;

import app.emi.BikeItemSuggestAdapter;

import java.util.ArrayList;
import java.util.List;

import app.model.BikeItem;
import app.model.UserProfile;

import app.api.ApiClient;
import app.api.ApiService;

public class AddIssuesActivity extends AppCompatActivity implements View.OnClickListener {
    public AppCompatAutoCompleteTextView bikeSpinner;

    public UserProfile user;
    /**
     * Created empty in initWidget before any request, so it is never null, even when offline.
     */
    public List<BikeItem> bikes;
    public BikeItem selectedBike;

    public CardView serviceCard, partsCard, salesCard, enquiryCard;
    public ArrayList<CardView> tabCards = new ArrayList<>();

    /**
     * Category index in tabCards order: 0 enquiry, 1 sales, 2 service, 3 parts. It starts at 0 to
     * match the card highlighted by selectTab(0).
     */
    public int selectedTab = 0;
    public TextInputLayout commentsLayout;

    public ProgressDialog progressDialog;
    public BikeItemSuggestAdapter bikeAdapter;

    private void getParameters() {
        // Requires intent extras holding a serializable UserProfile under "UserModel"; getExtras()
        // is null without them.
        user = (UserProfile) getIntent().getExtras().getSerializable("UserModel");
    }

    private void setupToolbar() {
        ActionBar actionBar = getSupportActionBar();
        String title = getResources().getString(R.string.menu_add_issues);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Tints the card at index with the active color and every other card with the inactive color.
     * It needs at least two cards, and an out-of-range index leaves every card inactive.
     */
    public final void selectTab(int index) {
        if (tabCards.size() > 1) {
            for (int i = 0; i < tabCards.size(); i++) {
                CardView card = tabCards.get(i);
                if (i == index) {
                    card.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_issue_tab_active)));
                } else {
                    card.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_issue_tab_inactive)));
                }
            }
        }
    }

    private void initWidget() {
        enquiryCard = (CardView) findViewById(R.id.btnEnquery);
        salesCard = (CardView) findViewById(R.id.btnSales);
        serviceCard = (CardView) findViewById(R.id.btnService);
        partsCard = (CardView) findViewById(R.id.btnParts);
        commentsLayout = (TextInputLayout) findViewById(R.id.txtComments);
        MaterialButton save = findViewById(R.id.btnSubmitIssue);
        save.setOnClickListener(new AddIssuesSaveClickListener(AddIssuesActivity.this));

        FloatingActionButton fabIssueList = findViewById(R.id.fabIssueList);
        fabIssueList.setOnClickListener(new AddIssuesListClickListener(AddIssuesActivity.this));

        enquiryCard.setOnClickListener(this);
        salesCard.setOnClickListener(this);
        serviceCard.setOnClickListener(this);
        partsCard.setOnClickListener(this);
        // The order of these adds fixes each card's index and must match the numbers assigned in
        // onClick.
        tabCards.add(enquiryCard);
        tabCards.add(salesCard);
        tabCards.add(serviceCard);
        tabCards.add(partsCard);
        // Called after all four cards are added; with fewer than two, selectTab would do nothing.
        selectTab(0);

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Sending OTP");
        progressDialog.setCancelable(false);

        Log.i("IssuesActivity", "buildBikeSpinner: ");
        bikeSpinner = (AppCompatAutoCompleteTextView) findViewById(R.id.autoCompleteBikeSpinner);
        // Created before the request is sent, so the list exists whichever way the request goes.
        bikes = new ArrayList<>();

        bikeSpinner.setOnItemClickListener(new IssueItemClickListener(AddIssuesActivity.this));
        // The bikes are requested only when connected; otherwise a toast is shown and the list
        // stays empty.
        if (isNetworkAvailable()) {
            // The user's name is sent as the customer code for getBikeList.
            String customerCode = user.getUserName();
            Log.i("IssuesActivity", "getAllBikeListCustomerCode: ");
            ApiClient.getClient().create(ApiService.class).getBikeList(customerCode)
                    .enqueue(new IssuesResponseCallback(AddIssuesActivity.this));
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. No active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_add_issues);
        Log.i("IssuesActivity", "setupToolbar: ");
        setupToolbar();
        Log.i("IssuesActivity", "getParameters: ");
        getParameters();
        Log.i("IssuesActivity", "initWidget: ");
        initWidget();
    }

    @Override
    public void onClick(View v) {
        // The cases appear in a different order from their values. The values follow tabCards
        // order, so parts is 3 even though its case comes second.
        int index = 0;
        switch (v.getId()) {
            case R.id.btnEnquery:
                index = 0;
                break;
            case R.id.btnParts:
                index = 3;
                break;
            case R.id.btnSales:
                index = 1;
                break;
            case R.id.btnService:
                index = 2;
                break;
            default:
                return;
        }
        // Stored before the repaint. Clicks from other views return early and leave selectedTab
        // unchanged.
        selectedTab = index;
        selectTab(index);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes, without setting a result, unlike the two customer screens.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
