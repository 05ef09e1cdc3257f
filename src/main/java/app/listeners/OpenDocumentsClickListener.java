/*
 * Opens DocumentsActivity on click, using an explicit intent built from the application context
 * but started through the EMI calculator activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.oblanor.niloyhero.activity.DocumentsActivity;
import com.oblanor.niloyhero.activity.EMICalculatorActivity;

public class OpenDocumentsClickListener implements View.OnClickListener {

    public final EMICalculatorActivity activity;

    public OpenDocumentsClickListener(EMICalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), DocumentsActivity.class);
        // Starting from the activity keeps the new screen in the same task without needing a
        // new-task flag.
        activity.startActivity(intent);
    }
}
