package com.oblanor.niloyhero.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.r0_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.oblanor.niloyhero.R;

import app.listeners.FacebookLoginClickListener;
import app.listeners.GoogleSignInClickListener;
import app.listeners.HideKeyboardTouchListener;
import app.listeners.LoginCallback;
import app.listeners.LoginClickListener;
import app.listeners.LoginOtpClickListener;
import app.listeners.OtpClickListener;
import app.listeners.ResetPasswordClickListener;

import app.model.UserProfile;

import app.session.SessionManager;

import app.network.ApiService;

import java.util.Objects;

/**
 * Login screen. Each button hands off to its own listener class, and the Google sign-in result
 * comes back through signInLauncher.
 */
public class LoginActivity extends h.h_2
{
    public static final int DEFAULT_STATE = 0;
    public MaterialButton loginButton, guestButton;
    public UserProfile userModel;
    public SessionManager userPreferences;
    public TextInputLayout loginInput, passwordInput;
    public ProgressDialog progressDialog;
    public t2.m_2 presenter;
    public m4.a_2 signInClient;

    /**
     * Writes the profile twice: first in full through saveUserProfile, then as a shorter session
     * record. It then opens the dashboard with the profile attached.
     */
    public static void saveUserAndOpenDashboard(LoginActivity loginActivity, UserProfile userModel)
    {
        loginActivity.userPreferences = new SessionManager(loginActivity);
        loginActivity.userPreferences.saveUserProfile(String.valueOf(userModel.getId()), userModel.getUserName(), userModel.getName(), userModel.getPassword(), userModel.getEmail(), userModel.getMobileNumber(), userModel.getAddress(), userModel.getCustCode());

        // For object values, String.valueOf turns null into the text "null", so a missing name or
        // mobile is stored as "null" rather than "".
        String id = String.valueOf(userModel.getId());
        String name = String.valueOf(userModel.getName());
        String userName = String.valueOf(userModel.getUserName());
        String mobile = String.valueOf(userModel.getMobileNumber());
        Log.i("LoginActivity", "saveUserDetailsToPreference: ");
        loginActivity.userPreferences = new SessionManager(loginActivity);
        // Only id, name, user name and mobile are passed. The other four arguments are empty
        // strings.
        loginActivity.userPreferences.saveUserSession(id, name, userName, "", "", mobile, "", "");

        Intent customerActivityIntent = new Intent(loginActivity, CustomerDashboardActivity.class);
        Bundle bundle = new Bundle();
        // The "UserModel" key must match the key the receiving screens read, as
        // NotificationActivity does.
        bundle.putSerializable("UserModel", userModel);
        customerActivityIntent.putExtras(bundle);
        // finish() runs before the new screen starts, so Back from the dashboard does not return
        // to login.
        loginActivity.finish();
        loginActivity.startActivity(customerActivityIntent);
    }

    /**
     * Sends the userModel field, which must already be set. A null field puts null into the
     * bundle.
     */
    public static void openAddCustomer(LoginActivity loginActivity)
    {
        Log.i("LoginActivity", "goToAddCustomer: ");
        Intent addCustomerIntent = new Intent(loginActivity, AddCustomerCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", loginActivity.userModel);
        addCustomerIntent.putExtras(bundle);
        loginActivity.finish();
        loginActivity.startActivity(addCustomerIntent);
    }

    /**
     * Uses the profile's user name as the customer code, so userModel must be non-null. The reply
     * goes to LoginCallback.
     */
    public static void loadBikeList(LoginActivity loginActivity)
    {
        Log.i("LoginActivity", "getAllBikeListCustomerCode: ");
        // progressDialog exists only after onCreate, so this must not be called earlier.
        loginActivity.progressDialog.setMessage("Searching bikes");
        ApiService apiService = (ApiService) r0_2.f(loginActivity.progressDialog, ApiService.class);
        apiService.getBikeListByCustomerCode(loginActivity.userModel.getUserName()).w(new LoginCallback(loginActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        Log.i("LoginActivity", "initWidget: ");
        x().c();

        TextView forgetPasswordText = findViewById(R.id.txt_forget_pass);
        forgetPasswordText.setOnClickListener(new ResetPasswordClickListener(this));

        ImageView otpButton = findViewById(R.id.btnMobile);
        otpButton.setOnClickListener(new OtpClickListener(this));

        final ImageView facebookLoginButton = findViewById(R.id.btnFBLogin);
        facebookLoginButton.setOnClickListener(new FacebookLoginClickListener(this));

        final ImageView googleLoginButton = findViewById(R.id.btnGoogleLogin);
        googleLoginButton.setOnClickListener(new GoogleSignInClickListener(this));

        loginInput = findViewById(R.id.etLogin);
        passwordInput = findViewById(R.id.etPassword);
        loginButton = findViewById(R.id.btn_login);
        guestButton = findViewById(R.id.btn_guest);

        LinearLayout loginContainer = findViewById(R.id.loginContainer);
        loginContainer.setOnTouchListener(new HideKeyboardTouchListener(this));

        loginButton.setOnClickListener(new LoginClickListener(this));
        // The guest button uses the OTP flow listener, not the password login listener.
        guestButton.setOnClickListener(new LoginOtpClickListener(this));

        // The dialog cannot be cancelled by the user, so every request path has to dismiss it in
        // code.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching User");
        progressDialog.setCancelable(false);
    }

    /**
     * "come" = "google" tells OTPActivity to read "name" and "email" and show the email form.
     * These keys must match what OTPActivity reads. Login is not finished here, so Back returns to
     * this screen.
     */
    public final void openOtpScreen(String name, String email)
    {
        Intent otpActivityIntent = new Intent(this, OTPActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come", "google");
        bundle.putString("name", name);
        bundle.putString("email", email);
        otpActivityIntent.putExtras(bundle);
        startActivity(otpActivityIntent);
    }

    /**
     * Created as a field initializer, so the launcher exists before the activity starts.
     */
    public androidx.activity.result.c_2<Intent> signInLauncher = s(new f.c_2(), new androidx.activity.result.b_2()
    {
        @Override
        public void c(Object response)
        {
            androidx.activity.result.a_2 result = (androidx.activity.result.a_2) response;
            // -1 is the value of Activity.RESULT_OK. Any other code, including a cancel, only
            // shows "Login Error.".
            if (result.d == -1)
            {
                Intent data = result.e;
                GoogleSignInAccount acc;
                v4.a_2 signInApi = n4.m_2.a;
                m4.b_2 signInResult;
                // A null result intent gives a result with no account, so the account check below
                // takes the failing branch.
                if (data == null)
                {
                    signInResult = new m4.b_2((GoogleSignInAccount) null, Status.k);
                }
                else
                {
                    Status status2 =
                            (Status) data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount googleSignInAccount =
                            (GoogleSignInAccount) data.getParcelableExtra(
                                    "googleSignInAccount");
                    // If there is no account, a missing status extra falls back to Status.k. If an
                    // account is present, the status extra is ignored and Status.i is used.
                    if (googleSignInAccount == null)
                    {
                        if (status2 == null)
                        {
                            status2 = Status.k;
                        }
                        signInResult = new m4.b_2((GoogleSignInAccount) null, status2);
                    }
                    else
                    {
                        signInResult = new m4.b_2(googleSignInAccount, Status.i);
                    }
                }
                s5.i_2 task;
                acc = signInResult.e;
                // A task carrying the account is built only when the status check passes and the
                // account is non-null. Otherwise the task is built from the status.
                if (signInResult.d.m() && acc != null)
                {
                    task = s5.l_2.e(acc);
                }
                else
                {
                    task = s5.l_2.d(i3.f_2.h(signInResult.d));
                }
                final LoginActivity loginActivity = LoginActivity.this;
                Objects.requireNonNull(loginActivity);
                Log.i("LoginActivity", "handleSignInResult: ");
                try
                {
                    // A q4.b_2 thrown here or during the account lookup ends in the catch block,
                    // which shows the exception message in a toast.
                    task.i(q4.b_2.class);
                    n4.n_2 signInAccount = n4.n_2.a(loginActivity);
                    GoogleSignInAccount account;
                    // The account shown to the user is read from n4.n_2 under its lock, not from
                    // the task. If it is null, nothing happens: no toast and no navigation.
                    synchronized (signInAccount)
                    {
                        account = signInAccount.b;
                    }
                    if (account != null)
                    {
                        Log.i("LoginActivity", "onActivityResult: " + account.g);
                        // h is passed as the name and g as the email. g is also what gets logged.
                        loginActivity.openOtpScreen(account.h, account.g);
                        loginActivity.signInClient.d().b(new a3.d_2(loginActivity));
                    }
                }
                catch (q4.b_2 e)
                {
                    Toast.makeText(loginActivity, r0_2.k("Error. ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                    Log.i("LoginActivity", "onActivityResult: " + e.getMessage());

                }
            }
            else
            {
                Toast.makeText(LoginActivity.this, "Login Error.", Toast.LENGTH_SHORT).show();
            }
        }
    });
}
