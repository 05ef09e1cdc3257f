/*
 * Drives the mobile sign-up and password-reset screens end to end under Robolectric, with the
 * server answered by canned JSON registered per path through reply and checked afterwards through
 * lastRequest. Each sign-up test first runs sendOtp, which fills the form and gets an OTP sent,
 * then goes on to verification, the SMS retriever broadcast, or the lifecycle of the SMS receiver.
 * A reply must be registered before the click that fires its request, and a later reply for the
 * same path replaces the earlier one, which the reset test relies on when it verifies a second
 * time.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** Sign-up by mobile and OTP, the SMS that fills the OTP, and the password reset. */
public class SignUpJobsTest extends AppTestBase {
    /** The server keeps the code to itself and checks it when asked to verify. */
    private static final String OTP_SENT = "{\"Id\":1,\"ToMobileNumber\":\"01712345678\",\"Name\":\"Rahim\",\"Status\":\"Success\"}";
    /**
     * The key is spelled IsVarified here and in every verify reply below; the failing replies send
     * false under that same key, so both outcomes turn on this one field.
     */
    private static final String VERIFIED = "{\"IsVarified\":true,\"Status\":\"Success\"}";

    /**
     * Shared first step: opens the sign-up screen in its mobile mode, fills name, mobile and
     * password, ticks the privacy box and asks for an OTP. The toast check means every caller
     * starts from a screen that is waiting for the code, with only the sendOtp answer registered.
     */
    private OTPActivity sendOtp() {
        reply("/api/sendOtp", OTP_SENT);
        OTPActivity signUp = launch(OTPActivity.class, new Intent().putExtra("come", "mobile"));
        type(signUp, R.id.etName, "Rahim");
        type(signUp, R.id.etMobile, "01712345678");
        type(signUp, R.id.etPassword, "pass1");
        ((CheckBox) signUp.findViewById(R.id.cbPrivacy)).setChecked(true);
        click(signUp, R.id.btnSendOtp);
        assertEquals("otp sent", toast());
        return signUp;
    }

    @Test
    public void signUpByMobileMakesTheUserAndOpensInterestAreas() {
        // Both answers are registered before sendOtp, since the verify and sign-up requests only
        // go out on the verify click.
        reply("/api/verifyOtp", VERIFIED);
        reply("/api/signUp", "{\"Id\":5,\"Name\":\"Rahim\",\"UserName\":\"01712345678\",\"MobileNumber\":\"01712345678\",\"Status\":\"Success\"}");
        OTPActivity signUp = sendOtp();
        type(signUp, R.id.etOTP, "4821");
        click(signUp, R.id.btnVerifyOtp);

        // The numeric Id 5 of the sign-up reply reaches the next screen as the string "5", and the
        // mobile number is passed both as the user name and as the mobile.
        Intent next = nextStarted(signUp);
        assertEquals(InterestedAreaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("ID"));
        assertEquals("01712345678", next.getStringExtra("UserName"));
        assertEquals("01712345678", next.getStringExtra("Mobile"));
        // The OTP travels in the query string together with isVerified=true, while the password
        // goes only in the sign-up body.
        assertEquals("/api/verifyOtp?mobile=01712345678&otp=4821&isVerified=true", lastRequest("/api/verifyOtp").getPath());
        assertTrue(lastRequest("/api/signUp").getBody().readUtf8().contains("\"Password\":\"pass1\""));
    }

    @Test
    public void aWrongOtpIsRefused() {
        OTPActivity signUp = sendOtp();
        // A code containing a letter is refused on the device, so no verify request is made at
        // all.
        type(signUp, R.id.etOTP, "12a4");
        click(signUp, R.id.btnVerifyOtp);
        assertEquals("Invalid OTP.", toast());
        assertNull(lastRequest("/api/verifyOtp"));

        // Registered only now, after the refused attempt; the server's false answer must stop the
        // flow before any sign-up request and leave no next screen started.
        reply("/api/verifyOtp", "{\"IsVarified\":false,\"Status\":\"Failed\"}");
        type(signUp, R.id.etOTP, "1111");
        click(signUp, R.id.btnVerifyOtp);
        assertEquals("otp verify Failed.", toast());
        assertNull(lastRequest("/api/signUp"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void theRetrievedSmsFillsTheOtp() {
        OTPActivity signUp = sendOtp();
        // The consent intent stands in for the one the retriever would hand over; once the
        // broadcast is handled the screen must start it for a result with request code 200, which
        // settle gives time for.
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        // The broadcast is sent by the test app itself, so it is granted the retriever's send
        // permission first.
        shadowOf(signUp.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        signUp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        settle(200);
        assertEquals(200, shadowOf(signUp).getNextStartedActivityForResult().requestCode);

        // The result carries the SMS text; only the four-digit code is copied into the OTP field,
        // not the shorter number after it.
        shadowOf(signUp).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your NiloyHero OTP is 4821. Code 99"));
        assertEquals("4821", signUp.otpInput.getEditText().getText().toString());
    }

    @Test
    public void theSmsReceiverIsRegisteredOnceAndGoesWithTheScreen() {
        ActivityController<OTPActivity> screen = Robolectric.buildActivity(OTPActivity.class, new Intent().putExtra("come", "mobile")).setup();
        // Stopping and restarting must not register the SMS receiver a second time, and destroying
        // the screen must remove it.
        screen.pause().stop().restart().start().resume(); // the user leaves the screen and comes back
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        ShadowApplication app = shadowOf(screen.get().getApplication());
        assertEquals(1, app.getReceiversForIntent(sms).size());
        screen.pause().stop().destroy();
        assertTrue(app.getReceiversForIntent(sms).isEmpty());
    }

    @Test
    public void passwordResetByOtpChangesThePassword() {
        reply("/api/sendPasswordResetOtp", "{\"Id\":2,\"ToMobileNumber\":\"01711000001\",\"Status\":\"Success\"}");
        // The first verify is made to fail, so the new-password section must stay hidden until a
        // later verify succeeds.
        reply("/api/verifyOtp", "{\"IsVarified\":false,\"Status\":\"Failed\"}");
        reply("/api/resetPassword", "{\"Status\":\"Success\"}");
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent());
        type(reset, R.id.etMobile, "01711000001");
        click(reset, R.id.btnSendOtp);
        assertEquals("otp sent", toast());
        type(reset, R.id.etOTP, "1357");
        click(reset, R.id.btnVerifyOtp);
        assertEquals("otp verify Failed.", toast());
        assertFalse(reset.resetPasswordLayout.isShown());
        // Swapping the reply and clicking again reuses the OTP still in the field; the section
        // appears only after the answer arrives, hence the wait.
        reply("/api/verifyOtp", VERIFIED);
        click(reset, R.id.btnVerifyOtp);
        waitUntil(() -> reset.resetPasswordLayout.isShown());
        assertEquals("/api/verifyOtp?mobile=01711000001&otp=1357&isVerified=true", lastRequest("/api/verifyOtp").getPath());
        type(reset, R.id.etNewPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "newpass");
        // A matching password and confirmation send mobile and password as query parameters, after
        // which the screen finishes.
        click(reset, R.id.btnResetPassword);

        assertEquals("Password Changed Successful.", toast());
        assertTrue(reset.isFinishing());
        assertEquals("/api/resetPassword?mobile=01711000001&password=newpass", lastRequest("/api/resetPassword").getPath());
    }
}
