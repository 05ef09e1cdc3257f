/*
 * Handles sign-in: onCreate wires each control to a listener object that receives this activity,
 * and those listeners can reach its public fields and static helpers. saveUserAndOpenDashboard
 * stores a profile through SessionManager and replaces this screen with the customer dashboard.
 * openAddCustomer and loadBikeList both read userModel, so it has to be set before either is
 * called. A Google result arrives through signInLauncher and goes on to OTPActivity with "come"
 * set to "google", while the Facebook result travels through onActivityResult to callbackManager.
 */
package com.oblanor.niloyhero.activity;

import androidx.appcompat.app.AppCompatActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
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

import session.SessionManager;

import app.api.ApiService;

import app.api.ApiClient;

public class LoginActivity extends AppCompatActivity
{
    public static final int DEFAULT_STATE = 0;
    public MaterialButton loginButton, guestButton;
    public UserProfile userModel;
    public SessionManager userPreferences;
    public TextInputLayout loginInput, passwordInput;
    public ProgressDialog progressDialog;
    public CallbackManager callbackManager;
    public GoogleSignInClient signInClient;

    /**
     * Saves the user through two fresh SessionManager instances: first the full profile, then a
     * session record holding only id, name, user name and mobile, with empty strings in the other
     * four slots. The same object then rides in the dashboard intent as the Serializable extra
     * "UserModel", so UserProfile must stay Serializable.
     */
    public static void saveUserAndOpenDashboard(LoginActivity loginActivity, UserProfile userModel)
    {
        loginActivity.userPreferences = new SessionManager(loginActivity);
        loginActivity.userPreferences.saveUserProfile(String.valueOf(userModel.getId()), userModel.getUserName(), userModel.getName(), userModel.getPassword(), userModel.getEmail(), userModel.getMobileNumber(), userModel.getAddress(), userModel.getCustCode());

        String id = String.valueOf(userModel.getId());
        String name = String.valueOf(userModel.getName());
        String userName = String.valueOf(userModel.getUserName());
        String mobile = String.valueOf(userModel.getMobileNumber());
        Log.i("LoginActivity", "saveUserDetailsToPreference: ");
        loginActivity.userPreferences = new SessionManager(loginActivity);
        loginActivity.userPreferences.saveUserSession(id, name, userName, "", "", mobile, "", "");

        Intent customerActivityIntent = new Intent(loginActivity, CustomerDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", userModel);
        customerActivityIntent.putExtras(bundle);
        // finish() only marks this activity to close, so startActivity after it still runs. The
        // effect is that the login screen leaves the back stack and Back from the dashboard does
        // not return here.
        loginActivity.finish();
        loginActivity.startActivity(customerActivityIntent);
    }

    /**
     * Passes whatever userModel holds under "UserModel", so it should be set first. Like the
     * dashboard path, this one finishes the login screen.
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
     * userModel must be non-null, because its user name is the request's only argument. The dialog
     * is shown before the call is enqueued and cannot be cancelled by the user (see onCreate). The
     * reply goes to a LoginCallback built on this activity.
     */
    public static void loadBikeList(LoginActivity loginActivity)
    {
        Log.i("LoginActivity", "getAllBikeListCustomerCode: ");
        loginActivity.progressDialog.setMessage("Searching bikes");
        loginActivity.progressDialog.show();
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getBikeList(loginActivity.userModel.getUserName()).enqueue(new LoginCallback(loginActivity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        Log.i("LoginActivity", "initWidget: ");
        // getSupportActionBar() returns null when the theme has no action bar, so this line relies
        // on a theme that provides one, which is then hidden.
        getSupportActionBar().hide();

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
        guestButton.setOnClickListener(new LoginOtpClickListener(this));

        // The dialog is built after the listeners are attached, which is enough because no click
        // is delivered before onCreate returns. Its message is later replaced, for example by
        // "Searching bikes" in loadBikeList.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Searching User");
        progressDialog.setCancelable(false);
    }

    /**
     * Starts OTPActivity without finishing this one, so Back returns to login. Because "come" is
     * "google", OTPActivity hides the mobile field, shows email and the save button, and prefills
     * name and email from these extras.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login's result goes back to the callback registered on the manager.
        if (callbackManager != null)
        {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registered in a field initializer, that is, during construction, which meets the rule that
     * registerForActivityResult be called before the activity starts. Any result code other than
     * RESULT_OK, a cancelled chooser included, only shows "Login Error.".
     */
    public ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>()
    {
        @Override
        public void onActivityResult(ActivityResult result)
        {
            if (result.getResultCode() == RESULT_OK)
            {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                final LoginActivity loginActivity = LoginActivity.this;
                Log.i("LoginActivity", "handleSignInResult: ");
                try
                {
                    // An ApiException thrown here ends in the catch block, which shows the exception
                    // message in a toast.
                    task.getResult(ApiException.class);
                    // The account shown to the user is the last signed-in one, not the task's. If
                    // it is null, nothing happens: no toast and no navigation.
                    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(loginActivity);
                    if (account != null)
                    {
                        Log.i("LoginActivity", "onActivityResult: " + account.getEmail());
                        loginActivity.openOtpScreen(account.getDisplayName(), account.getEmail());
                        // Needs signInClient to have been set before this result arrives. The
                        // sign-out comes after the OTP screen is started, so the name and email
                        // are already copied into its extras.
                        loginActivity.signInClient.signOut();
                    }
                }
                catch (ApiException e)
                {
                    Toast.makeText(loginActivity, "Error. " + e.getMessage(), Toast.LENGTH_SHORT).show();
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
