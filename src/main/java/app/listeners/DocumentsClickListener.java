/*
 * Click handler on the EMI calculator screen that starts DocumentsActivity from the application
 * context. It adds no extras, so nothing from the calculator state is passed along.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.DocumentsActivity;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

public class DocumentsClickListener implements View.OnClickListener {

    public final EMICalculatorActivity activity;

    public DocumentsClickListener(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.getApplicationContext(), DocumentsActivity.class);
        activity.startActivity(intent);
    }
}
