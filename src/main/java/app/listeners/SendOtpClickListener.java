/*
 * Checks that the name and mobile fields on AddCustomerActivity are filled. If both are, it passes
 * the two trimmed values to activity.sendOtpRequest; otherwise a toast names the first empty
 * field.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.oblanor.niloyhero.activity.AddCustomerActivity;

public class SendOtpClickListener implements View.OnClickListener {
    public final AddCustomerActivity activity;

    public SendOtpClickListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The emptiness checks use the untrimmed text, so a field holding only spaces passes here
        // and reaches sendOtpRequest as an empty string after trimming.
        if(activity.nameLayout.getEditText().getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(activity,"Enter Name",Toast.LENGTH_LONG).show();
        }
        else if(activity.mobileLayout.getEditText().getText().toString().equalsIgnoreCase(""))
        {
            Toast.makeText(activity,"Enter Mobile No.",Toast.LENGTH_LONG).show();
        }
        else
        {
            String phone = activity.mobileLayout.getEditText().getText().toString().trim();
            String name = activity.nameLayout.getEditText().getText().toString().trim();
            activity.sendOtpRequest(phone,name);
        }
    }
}
