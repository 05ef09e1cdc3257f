/*
 * Recomputes the EMI views whenever the down-payment field changes. It shows the typed amount and
 * shows price minus down payment as the loan amount. It calls calculateEmi only when the amount
 * reaches the model's minimum and a term is set. Below the minimum, or with no model loaded, the
 * save button is greyed and disabled. Only onTextChanged does work; the other two TextWatcher
 * methods are empty.
 */
package app.listeners;

import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

public class DownPaymentWatcher implements TextWatcher {
    public final EMICalculatorActivity activity;

    public DownPaymentWatcher(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The text is read from dpEditText rather than from s, then trimmed. An empty field takes
        // the else branch, which resets the amounts.
        if (!activity.dpEditText.getText().toString().trim().equalsIgnoreCase(""))
        {
            if(activity.selectedModel != null){

                int dpAmount = Integer.valueOf(activity.dpEditText.getText().toString().trim());
                activity.dpAmountView.setText(String.valueOf(dpAmount));
                int modelPrice = Integer.valueOf(activity.selectedModel.getPrice().intValue());
                if(modelPrice <= 0){
                    Log.d("EMICalculatorActivity", "onTextChanged: ");
                }
                else
                {
                    // The loan amount is a plain subtraction: a price of 150000 and a down payment
                    // of 30000 give 120000. A down payment above the price gives a negative value.
                    int dueAmount = modelPrice - dpAmount;
                    activity.loanAmountView.setText(String.valueOf(dueAmount));
                    String dpValue = activity.dpEditText.getText().toString().trim();
                    int dpInt = Integer.valueOf(dpValue);

                    // Example: with minimumDp at 20000, typing 15000 disables saving, while 20000
                    // or more goes on to the term check.
                    if(dpInt >= activity.minimumDp)
                    {
                        // selectedTerm is a string set by the month slider. A term of 0 skips
                        // calculateEmi, leaving the last calculated values on screen.
                        int month = Integer.valueOf(activity.selectedTerm);
                        if(month > 0)
                        {
                            if(Integer.valueOf(activity.selectedModel.getPrice().intValue()) >= 0)
                            {
                                if(!dpValue.equalsIgnoreCase("")){
                                    EMICalculatorActivity.calculateEmi(activity);
                                }
                            }
                        }

                    }
                    else {
                        // The grey tint and the disabled state are set together so the button
                        // looks as inactive as it is.
                        activity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.lightbtnwhite));
                        activity.saveButton.setEnabled(false);
                    }
                }

            }
            else{
                activity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.lightbtnwhite));
                activity.saveButton.setEnabled(false);
                Toast.makeText(activity,"Bike model list not found. Please check internet connection",Toast.LENGTH_SHORT).show();
            }

        }
        else {
            // Clearing the field resets the shown down payment to 0 and, if a model is loaded, the
            // loan amount to the full price. The save button's state is left unchanged.
            Log.d("EMICalculatorActivity", "onTextChanged: Delete all the dp amount");
            activity.dpAmountView.setText("0");
            if (activity.selectedModel != null) {
                activity.loanAmountView.setText(String.valueOf(activity.selectedModel.getPrice()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
