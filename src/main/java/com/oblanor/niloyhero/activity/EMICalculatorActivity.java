/*
 * Loads motorcycle models from a remote API, lets the user pick one, enter a down payment and
 * choose a term, and computes a monthly instalment that can then be submitted as an inquiry.
 * onCreate sets up the toolbar, binds the widgets to listener objects that are constructed with
 * this activity, and fetches the model list behind a progress dialog. The public fields
 * selectedModel, selectedTerm and minimumDp, together with the displayed down payment, are the
 * shared state that calculateEmi validates before it writes the loan and instalment views and
 * enables or disables the save button. save copies the chosen model, down payment, instalment and
 * slider month count into an Enquiry, posts it, and reports the outcome in a dialog.
 */
package com.oblanor.niloyhero.activity;

import androidx.core.content.ContextCompat;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.oblanor.niloyhero.R;

import app.api.ApiService;
import app.dialog.DialogHelper;
import app.emi.BikeSuggestAdapter;
import app.emi.EmiInquirySheet;
import app.listeners.BikeModelClickListener;
import app.listeners.DocumentsClickListener;
import app.listeners.DownPaymentWatcher;
import app.listeners.EmiListClickListener;
import app.listeners.EmiResponseCallback;
import app.listeners.MonthSliderListener;
import app.listeners.OpenDocumentsClickListener;
import app.model.District;
import app.model.Enquiry;
import app.model.ProductModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.List;
import app.api.ApiClient;

public class EMICalculatorActivity extends AppCompatActivity implements EmiInquirySheet.SaveListener {

    public static final int defaultValue = 0;

    public ProgressDialog progressDialog;
    public DialogHelper dialogHelper = new DialogHelper();

    public TextView percentView,emiAmountView, modelPriceView, loanAmountView, minDpView, dpAmountView, regiAmountView;
    public EditText dpEditText;
    public Slider monthSlider;
    public MaterialButton saveButton;

    public List<District> searchResults;
    public BikeSuggestAdapter modelAdapter;
    public AppCompatAutoCompleteTextView modelSpinner;
    public List<ProductModel> models;
    public ProductModel selectedModel;

    /**
     * Lower bound on the down payment that calculateEmi checks. With the initial 0, any
     * non-negative amount passes.
     */
    public int minimumDp = 0;
    /**
     * The term is held as text and parsed with Integer.valueOf in calculateEmi, so it must stay a
     * numeric string. It starts at six months.
     */
    public String selectedTerm = "6";

    /**
     * This fraction of the total loan is added in full to each instalment; it is not spread over
     * the term. It is static, so every instance shares it, and calculateEmi declares a local with
     * the same name, which is why it qualifies this field with the class name.
     */
    public static double serviceCharge = 0.015;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emicalculator);

        setupToolbar();

        initWidget();

        buildModelSpinner();
    }

    void setupToolbar() {
        Log.i("EMICalculatorActivity", "setupToolbar: ");

        getSupportActionBar().setTitle(getResources().getString(R.string.menu_emi_calculator));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    void initWidget() {
        Log.i("EMICalculatorActivity", "initWidget: ");

        TextView txtDocuments = findViewById(R.id.txtDocuments);
        txtDocuments.setOnClickListener(new DocumentsClickListener(this));

        percentView = findViewById(R.id.txt_emi_new_percent);

        emiAmountView = findViewById(R.id.txtFinalEmiAmt);
        modelPriceView = findViewById(R.id.txtModelFinalPrice);
        loanAmountView = findViewById(R.id.txtFinalLoanAmt);
        minDpView = findViewById(R.id.txtFinalMinDPAmt);
        dpAmountView = findViewById(R.id.txtFinalDPAmt);
        regiAmountView = findViewById(R.id.txtFinalRegiAmt);

        dpEditText = findViewById(R.id.etDPAmt);
        dpEditText.addTextChangedListener(new DownPaymentWatcher(this));

        monthSlider = findViewById(R.id.sliderNoOfMonth);
        monthSlider.addOnChangeListener(new MonthSliderListener(this));

        ImageView btnDocument = findViewById(R.id.btnDocument);
        btnDocument.setOnClickListener(new OpenDocumentsClickListener(this));

        // The save button starts disabled with the light tint. In this file, only a calculation
        // that reaches the loan branch of calculateEmi enables it, so an inquiry cannot be saved
        // before an instalment is shown.
        saveButton = findViewById(R.id.btnSave);
        saveButton.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.lightbtnwhite));
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new EmiListClickListener(this));
    }

    void buildModelSpinner() {
        Log.i("EMICalculatorActivity", "buildModelSpinner: ");

        //models spinner
        modelSpinner = findViewById(R.id.autoCompleteModelSpinner);
        models = new ArrayList<>();

        modelSpinner.setOnItemClickListener(new BikeModelClickListener(this));

        //Init Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching Models");
        progressDialog.setCancelable(false);

        //Check Network
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that case is
        // checked before isConnected is called.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();


        if (isConnected) {
            // The dialog is shown before the request is queued and is not dismissed here.
            // EmiResponseCallback is given the activity, so it has access to progressDialog and to
            // the models list.
            progressDialog.show();
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.getModels().enqueue(new EmiResponseCallback(this));
        } else {
            Toast.makeText(getApplicationContext(), "Please check internet connection.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The checks run in a fixed order: empty down payment, a model credit price that is not
     * positive, a negative term, and a down payment below minimumDp. Each failing check shows a
     * toast, disables save and returns without touching the instalment view. Preconditions:
     * selectedModel must be non-null, and the down payment text must parse as an integer. The down
     * payment is read from dpAmountView, not from dpEditText.
     */
    public static void calculateEmi(EMICalculatorActivity calculatorActivity) {
        Log.i("EMICalculatorActivity", "prepareForCalculation: ");
        String noOfEmi = calculatorActivity.selectedTerm ;
        String serviceChargeStr = String.valueOf(serviceCharge);
        String dpStr = calculatorActivity.dpAmountView.getText().toString().trim();

        if (dpStr.equalsIgnoreCase("")) {
            calculatorActivity.showMessage("Please input DP Amount");
            calculatorActivity.clearResults();
            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.lightbtnwhite));
            calculatorActivity.saveButton.setEnabled(false);
            return;
        }

        if (Integer.valueOf(calculatorActivity.selectedModel.getCreditPrice()) <= 0) {
            calculatorActivity.showMessage("Please select Specific model first.");
            calculatorActivity.clearResults();
            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.lightbtnwhite));
            calculatorActivity.saveButton.setEnabled(false);
            return;
        }

        if (Integer.valueOf(noOfEmi) < 0) {
            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.lightbtnwhite));
            calculatorActivity.saveButton.setEnabled(false);
            calculatorActivity.showMessage("Please select term.");
            return;
        }

        // Example: with minimumDp 20000, a down payment of 15000 is rejected here and the message
        // quotes 20000.
        if (!(Integer.valueOf(dpStr) >= calculatorActivity.minimumDp)) {
            calculatorActivity.showMessage("Minimum DP should be " + calculatorActivity.minimumDp);
            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.lightbtnwhite));
            calculatorActivity.saveButton.setEnabled(false);
            return;
        }

        double emiAmount=0;


        String modelPrice = String.valueOf(calculatorActivity.selectedModel.getCreditPrice());
        String regiAmountStr = String.valueOf(calculatorActivity.selectedModel.getRegistrationCost());

        // This is logged only when the loan branch completes, with the instalment appended to it.
        String logData = "Credit Price: " + modelPrice + ", DP Amount: " + dpStr + ", No of EMI: " + noOfEmi + ", service_charge: " + serviceChargeStr;
        Log.d("EMICalculatorActivity", "CalculateEMI: " );

        Integer creditPrice = Integer.valueOf(modelPrice);
        Integer downPayment = Integer.valueOf(dpStr);
        Integer noOfEmiValue = Integer.valueOf(noOfEmi);

        //Calculate Total Price and sub.. as per Down Payment
        if (downPayment > creditPrice) {

            emiAmount = 0.0;

            Toast.makeText(calculatorActivity, "DP amount should not be greater than Bike price", Toast.LENGTH_SHORT).show();
            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.lightbtnwhite));
            calculatorActivity.saveButton.setEnabled(false);

        } else {

            // Example: credit price 150000, down payment 30000 and registration 12000 give a loan
            // of 132000.
            Integer totalLoanAmount = Integer.valueOf(creditPrice - downPayment) + Integer.parseInt(regiAmountStr);

            // Continuing the example: the charge is 132000 × 0.015 = 1980, and a 6 month term
            // gives 132000 / 6 = 22000 per month, so the instalment is 23980.
            double serviceCharge = totalLoanAmount * EMICalculatorActivity.serviceCharge;
            double amountPerEmi = Double.valueOf(totalLoanAmount) / noOfEmiValue.intValue();

            // The two doubles are added before the empty string is appended, because evaluation
            // runs left to right. Parsing the result back therefore yields the same sum.
            String finalAmount = serviceCharge + amountPerEmi + "";
            emiAmount = Double.valueOf(finalAmount);

            String logDataDetails = logData + ", EMI Amount: " + emiAmount;
            Log.d("EMICalculatorActivity", "CalculateEMI: " + logDataDetails);

            //Get Total Loan Amount and display
            calculatorActivity.loanAmountView.setText(String.valueOf(totalLoanAmount));


            // When there is a registration cost, the plain loan figure set just above is replaced
            // with a version that names that cost.
            if (Integer.parseInt(regiAmountStr) > 0) {
                String modelPriceText = "";
                modelPriceText = totalLoanAmount + " (Including Registration Cost:" + regiAmountStr+")";

                calculatorActivity.loanAmountView.setText(modelPriceText);
            }

            calculatorActivity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(calculatorActivity.getApplicationContext(), R.color.app_theme_dark));
            calculatorActivity.saveButton.setEnabled(true);

            // The instalment is rounded up, so a value of 22000.5 becomes 22001. The customer
            // never pays less than the computed amount.
            emiAmount = Math.ceil(emiAmount);
        }
        // In the branch where the down payment exceeds the price, the instalment is still 0.0
        // here, so the view shows 0.
        int emiAmountInt = (int) emiAmount;

        calculatorActivity.emiAmountView.setText(String.valueOf(emiAmountInt));


    }


    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets the model price, loan and registration views and hides the percentage. The instalment
     * view is left as it was.
     */
    public final void clearResults() {
        modelPriceView.setText("0");
        loanAmountView.setText("0");
        regiAmountView.setText("0");

        percentView.setText("0");
        percentView.setVisibility(View.GONE);
    }

    /**
     * Both amounts are parsed back from the result views, so they must hold plain integers from a
     * finished calculation. The month count comes from the slider value, not from selectedTerm.
     */
    @Override
    public void save(Enquiry data) {
        data.setModelId(selectedModel.getModelId());
        data.setVariantId(selectedModel.getVariantId());
        data.setDownPayment(Integer.parseInt(dpAmountView.getText().toString().trim()));
        data.setMiAmount(Integer.parseInt(emiAmountView.getText().toString().trim()));
        data.setNoOfMonth((int) monthSlider.getValue());

        Log.i("EMICalculatorActivity", "onSaveInquiryClicked: " + data.describe());

        progressDialog.setMessage("Saving Inquiry...");

        progressDialog.show();
        ApiService apiInterface = ApiClient.getClient().create(ApiService.class);
        apiInterface.saveInquiry(data).enqueue(new Callback<Enquiry>() {
            @Override
            public void onResponse(Call<Enquiry> call, Response<Enquiry> response) {
                if (response.isSuccessful()) {
                    try {
                        Log.i("EMICalculatorActivity", "onResponse: " + response.body());

                        // Only this success path leaves the dialog open until the dismiss call
                        // after the if/else.
                        dialogHelper.show(EMICalculatorActivity.this, "Inquiry Data saved successfully.", "onlyShow");

                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        Log.e("EMICalculatorActivity", "Inquiry save failed: Exception: " + ex.getMessage());

                        dialogHelper.show(EMICalculatorActivity.this, "Inquiry Data save failed.", "onlyShow");
                    }
                } else {
                    progressDialog.dismiss();

                    dialogHelper.show(EMICalculatorActivity.this, "Inquiry Data save failed.", "onlyShow");
                }

                // Reached on every onResponse path, so the progress dialog is closed whether or
                // not the server accepted the inquiry.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Enquiry> call, Throwable t) {
                progressDialog.dismiss();

                Log.i("EMICalculatorActivity", "Inquiry save failed: Server Error");

                dialogHelper.show(EMICalculatorActivity.this, "Inquiry Data save failed. Server error.", "onlyShow");
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in setupToolbar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
