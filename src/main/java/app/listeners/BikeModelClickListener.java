/*
 * Reacts to a bike model being chosen in the EMI calculator. It stores the model, sets the static
 * service-charge rate, and fills the price, registration fee and minimum down-payment views before
 * hiding the keyboard.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.oblanor.niloyhero.activity.EMICalculatorActivity;
import app.util.ActivityHelper;

public class BikeModelClickListener implements AdapterView.OnItemClickListener {
    public final EMICalculatorActivity activity;

    public BikeModelClickListener(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.models directly, so the list adapter must show models in the
        // same order as that list.
        activity.selectedModel = activity.models.get(position);
        // The model's service-charge percentage is divided by 100 before it is stored, while
        // percentView below shows the undivided figure. The field is static, so every
        // EMICalculatorActivity instance shares it.
        EMICalculatorActivity.serviceCharge = activity.selectedModel.getServiceCharge()/100;
        activity.modelSpinner.setText(activity.selectedModel.getBrand()+"-"+activity.selectedModel.getName(),false);

        activity.modelPriceView.setText(String.valueOf(activity.selectedModel.getPrice()));
        activity.regiAmountView.setText(String.valueOf(activity.selectedModel.getRegistrationFee()));

        activity.minimumDp = activity.selectedModel.getMinimumDp();
        activity.minDpView.setText(String.valueOf(activity.minimumDp));
        activity.percentView.setText("at "+activity.selectedModel.getServiceCharge()+"% service charge");
        ActivityHelper.hideKeyboard(activity);

    }
}
