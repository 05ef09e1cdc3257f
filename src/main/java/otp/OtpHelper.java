/*
 * Only holds the nested OtpListener interface, which SmsReceiver calls after a successful
 * retrieval.
 */
package otp;

import android.content.Intent;

/**
 * What the SMS receiver hands on to the OTP screen.
 */
public class OtpHelper {
    public interface OtpListener {
        /** The consent intent that, once the user agrees, returns the SMS to the screen. */
        void onSuccess(Intent consentIntent);
    }
}
