/*
 * Builds a one-field AlertDialog that accepts digits. When Verify is pressed, it passes the
 * trimmed text to the host activity through OtpListener. Cancel only closes it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.oblanor.niloyhero.R;

/**
 * Asks for the OTP that was sent to the customer's mobile and hands it to the screen that opened it.
 */
public class OtpDialog extends DialogFragment {
    public interface OtpListener {
        void onOtpEntered(String otp);
    }

    public OtpDialog(Integer otp) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText otpInput = new EditText(requireContext());
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpInput.setHint("OTP");
        otpInput.setId(R.id.etOTP);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Enter the OTP sent to the customer's mobile")
                .setView(otpInput)
                .setPositiveButton("Verify", (dialog, which) ->
                        ((OtpListener) requireActivity()).onOtpEntered(otpInput.getText().toString().trim()))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
