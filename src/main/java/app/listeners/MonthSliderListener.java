/*
 * Listens to the loan-term slider on the EMI calculator and stores the rounded month count as
 * activity.selectedTerm. Once a model is chosen, it recalculates the EMI, or, above 18 months,
 * shows a message and disables saving.
 */
package app.listeners;

import com.google.android.material.slider.Slider;
import androidx.core.content.ContextCompat;
import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

public class MonthSliderListener implements Slider.OnChangeListener {

    public final EMICalculatorActivity activity;

    public MonthSliderListener(EMICalculatorActivity activity){
        this.activity = activity;
    }
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {

        // A term past the maximum of 18 is not stored.
        if (Math.round(value) <= 18) {
            activity.selectedTerm = String.valueOf(Math.round(value));
        }

        // Without a selected model there is no price to calculate from, so the else branch only
        // disables saving.
        if(activity.selectedModel != null){
            // This reads the slider's value again instead of using the value argument. A value of
            // 18.4 rounds to 18 and is stored above, yet it still fails this check and is treated
            // as too long.
            if(activity.monthSlider.getValue() > 18)
            {
                activity.showMessage("No of months should be maximum 18");
                activity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(),R.color.lightbtnwhite));
                activity.saveButton.setEnabled(false);
            }
            else{
                activity.selectedTerm = String.valueOf(Math.round(activity.monthSlider.getValue()));
                EMICalculatorActivity.calculateEmi(activity);
            }

        }
        else {
            activity.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.getApplicationContext(),R.color.lightbtnwhite));
            activity.saveButton.setEnabled(false);
        }
    }
}
