/*
 * Reacts only to the SMS retriever's retrieved broadcast. When the broadcast's status is a
 * success, it passes the consent intent from the extras to the callback, which must be set before
 * the broadcast arrives for anything to happen.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import otp.OtpHelper;

/**
 * Receives the SMS retriever's broadcast and hands its consent intent to the OTP screen.
 */
public class SmsReceiver extends BroadcastReceiver {
    /**
     * Null until assigned; while it is null, successful broadcasts are dropped.
     */
    public OtpHelper.OtpListener callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        // A missing status, or any code other than SUCCESS such as a timeout, ends here without a
        // call.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && callback != null) {
            callback.onSuccess(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
        }
    }
}
