package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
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

/** Sign-up by mobile and OTP, the SMS that fills the OTP, and the password reset. */
public class SignUpJobsTest extends AppTestBase {
    private static final String OTP_SENT = "{\"Id\":1,\"ToMobileNumber\":\"01712345678\",\"OTP\":4821,\"Name\":\"Rahim\",\"Status\":\"Success\"}";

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
        reply("/api/verifyOtp", "{\"IsVarified\":true}");
        reply("/api/signUp", "{\"Id\":5,\"Name\":\"Rahim\",\"UserName\":\"01712345678\",\"MobileNumber\":\"01712345678\",\"Status\":\"Success\"}");
        OTPActivity signUp = sendOtp();
        type(signUp, R.id.etOTP, "4821");
        click(signUp, R.id.btnVerifyOtp);

        Intent next = nextStarted(signUp);
        assertEquals(InterestedAreaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("ID"));
        assertEquals("01712345678", next.getStringExtra("UserName"));
        assertEquals("01712345678", next.getStringExtra("Mobile"));
        assertEquals("/api/verifyOtp?mobile=01712345678&otp=4821&isVerified=true", lastRequest("/api/verifyOtp").getPath());
        assertTrue(lastRequest("/api/signUp").getBody().readUtf8().contains("\"Password\":\"pass1\""));
    }

    @Test
    public void aWrongOtpIsRefused() {
        OTPActivity signUp = sendOtp();
        type(signUp, R.id.etOTP, "1111");
        click(signUp, R.id.btnVerifyOtp);
        assertEquals("Invalid OTP.", toast());
        assertNull(lastRequest("/api/verifyOtp"));
    }

    @Test
    public void theRetrievedSmsFillsTheOtp() {
        OTPActivity signUp = sendOtp();
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        shadowOf(signUp.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        signUp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));
        settle(200);
        assertEquals(200, shadowOf(signUp).getNextStartedActivityForResult().requestCode);

        shadowOf(signUp).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your NiloyHero OTP is 4821. Code 99"));
        assertEquals("4821", signUp.otpInput.getEditText().getText().toString());
    }

    @Test
    public void passwordResetByOtpChangesThePassword() {
        reply("/api/sendPasswordResetOtp", "{\"Id\":2,\"ToMobileNumber\":\"01711000001\",\"OTP\":1357,\"Status\":\"Success\"}");
        reply("/api/verifyOtp", "{\"IsVarified\":true}");
        reply("/api/resetPassword", "{\"Status\":\"Success\"}");
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent());
        type(reset, R.id.etMobile, "01711000001");
        click(reset, R.id.btnSendOtp);
        assertEquals("otp sent", toast());
        type(reset, R.id.etOTP, "1357");
        click(reset, R.id.btnVerifyOtp);
        waitUntil(() -> reset.resetPasswordLayout.isShown());
        type(reset, R.id.etNewPassword, "newpass");
        type(reset, R.id.etConfirmPassword, "newpass");
        click(reset, R.id.btnResetPassword);

        assertEquals("Password Changed Successful.", toast());
        assertTrue(reset.isFinishing());
        assertEquals("/api/resetPassword?mobile=01711000001&password=newpass", lastRequest("/api/resetPassword").getPath());
    }
}
