/*
 * Exercises the login screen against canned replies. Credentials go out as query parameters, and
 * the bike list reply decides between the customer dashboard and the add-bike screen. The stored
 * session lets the splash log in again without typing. Google and Facebook sign-in run with test
 * accounts set on static hooks, which each test clears in a finally block so that later tests
 * start with no account.
 */
package com.oblanor.niloyhero.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.oblanor.niloyhero.AppTestBase;
import com.oblanor.niloyhero.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model.UserProfile;

/** Login, the saved session, and Google and Facebook sign-in. */
public class LoginJobsTest extends AppTestBase {
    /**
     * A successful login reply. Its user name is the one the following bike list request must be
     * made for.
     */
    private static final String USER = "{\"Id\":1,\"UserName\":\"C1001\",\"Password\":\"1234\",\"Name\":\"Rahim Uddin\",\"MobileNumber\":\"01711000001\",\"Status\":\"Success\"}";
    /**
     * One bike, so a successful login continues to the dashboard rather than to the add-bike
     * screen.
     */
    private static final String BIKES = "[{\"Id\":101,\"Name\":\"Rahim Uddin\",\"CustCode\":\"C1001\",\"ModelName\":\"Hero Hunk 150R\",\"DeviceId\":\"\"}]";

    /**
     * Launches a fresh login screen on every call, fills both fields and presses login. Passing an
     * empty string leaves that field blank.
     */
    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.etLogin, user);
        type(login, R.id.etPassword, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void loginOpensTheDashboardWithTheUser() {
        reply("/api/login", USER);
        reply("/api/getBikeList", BIKES);
        LoginActivity login = typeAndLogin("C1001", "1234");

        Intent next = nextStarted(login);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1001", ((UserProfile) next.getSerializableExtra("UserModel")).getUserName());
        // Both credentials travel in the query string, and the bike list is then requested by the
        // logged-in user's name.
        assertEquals("/api/login?userName=C1001&password=1234", lastRequest("/api/login").getPath());
        assertEquals("/api/getBikeList?customerCode=C1001", lastRequest("/api/getBikeList").getPath());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // A Failed status carries its own Msg, which the screen shows word for word without
        // navigating anywhere.
        reply("/api/login", "{\"Id\":0,\"Status\":\"Failed\",\"Msg\":\"Invalid user id or password.\"}");
        LoginActivity login = typeAndLogin("C1001", "wrong");

        assertEquals("Invalid user id or password.", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        replies.clear(); // an HTTP error on a screen that has no user yet
        login = typeAndLogin("C1001", "1234");
        // With no reply at all, the fixed text Login failed. is shown instead of a server message.
        assertEquals("Login failed.", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Login ID is checked before password, so the first attempt with both fields blank reports
        // only the missing login ID.
        LoginActivity login = typeAndLogin("", "");
        assertEquals("Enter Login ID", toast());
        type(login, R.id.etLogin, "C1001");
        click(login, R.id.btn_login);
        assertEquals("Enter Password", toast());
        // An empty request list shows that both checks run before any network call.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aUserWithNoBikeIsSentToAddABike() {
        reply("/api/login", USER);
        // A successful login with an empty bike list goes to AddCustomerCheckActivity instead of
        // the dashboard.
        reply("/api/getBikeList", "[]");
        LoginActivity login = typeAndLogin("C1001", "1234");

        assertEquals(AddCustomerCheckActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void aSavedLoginLogsInAgainAtTheStartAndLogoutEndsIt() {
        reply("/api/login", USER);
        reply("/api/getBikeList", BIKES);
        // The first login stores the session. Its requests are then cleared, so the login request
        // checked below can only have come from the splash.
        nextStarted(typeAndLogin("C1001", "1234"));
        requests.clear();

        SplashScreenActivity splash = launch(SplashScreenActivity.class, new Intent());
        Intent next = nextStarted(splash);
        assertEquals(CustomerDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The splash repeats the login using the stored name and password.
        assertEquals("/api/login?userName=C1001&password=1234", lastRequest("/api/login").getPath());

        CustomerDashboardActivity dashboard = Robolectric.buildActivity(CustomerDashboardActivity.class, next).setup().get();
        click(dashboard, R.id.btnLogout);
        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("NitolHero", Context.MODE_PRIVATE);
        // getBoolean defaults to true, so this passes only if logout wrote false.
        assertFalse(session.getBoolean("IsLoggedIn", true));
    }

    @Test
    public void googleSignInOpensSignUpWithTheAccountAndOtherwiseSaysSo() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.btnGoogleLogin);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // With no test account set, the returned result has no account in it, and the screen
        // reports an error.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertTrue(toast().startsWith("Error."));

        GoogleSignIn.setTestAccount("Rahim Uddin", "rahim@example.com");
        try {
            click(login, R.id.btnGoogleLogin);
            signIn = shadowOf(login).getNextStartedActivityForResult().intent;
            shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
            Intent next = nextStarted(login);
            // Started intents that have no component are skipped until the explicit intent to
            // OTPActivity is reached.
            while (next.getComponent() == null) {
                next = nextStarted(login);
            }
            assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
            // The come extra tells the sign-up screen which provider the account came from.
            assertEquals("google", next.getStringExtra("come"));
            assertEquals("rahim@example.com", next.getStringExtra("email"));
        } finally {
            GoogleSignIn.setTestAccount(null, null);
        }
    }

    @Test
    public void facebookLoginOpensSignUpWithTheNameAndEmail() {
        LoginManager.setTestAccount("Karim Hossain", "karim@example.com");
        try {
            LoginActivity login = launch(LoginActivity.class, new Intent());
            click(login, R.id.btnFBLogin);
            Intent next = nextStarted(login);
            assertEquals("facebook", next.getStringExtra("come"));

            // Launching OTPActivity with that intent must prefill its name and email fields from
            // the Facebook account.
            OTPActivity signUp = launch(OTPActivity.class, next);
            assertEquals("Karim Hossain", signUp.nameInput.getEditText().getText().toString());
            assertEquals("karim@example.com", signUp.emailInput.getEditText().getText().toString());
        } finally {
            LoginManager.setTestAccount(null, null);
        }
    }
}
