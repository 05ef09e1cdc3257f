// Stand-in for the SMS Retriever API (play-services-auth-api-phone), written for this app.
// Here no SMS can arrive: startSmsUserConsent only returns a successful Task. A test may
// broadcast SmsRetriever.SMS_RETRIEVED_ACTION itself.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        // The sender number is ignored. Play services would still broadcast SMS_RETRIEVED with a
        // TIMEOUT status once its wait ends, even when no message comes.
        return Tasks.forResult(null);
    }
}
