/*
 * Shows the splash screen, puts the installed version name on screen, and picks the next screen.
 * When a network is connected, VersionCheckTask reads a version string from the app's store page
 * in the background and compares it with the installed version on the UI thread. If the store
 * version is higher, a toast is shown and the activity stays put. Otherwise checkLoginSession
 * reads the saved "IsLoggedIn" flag and either schedules an automatic login or opens
 * LoginActivity. Without a network the version check is skipped and LoginActivity opens after one
 * second.
 */
package com.oblanor.niloyhero.activity;

import app.listeners.SplashLoginCallback;
import app.api.ApiService;
import app.api.ApiClient;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.oblanor.niloyhero.R;

import app.listeners.AutoLoginRunnable;

import app.model.UserProfile;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import session.SessionManager;

public class SplashScreenActivity extends AppCompatActivity {
    private static final String TAG = "SplashScreenActivity";
    public static final int initialStep = 0;

    // Session class
    public SessionManager session;
    //ProgressBar
    public ProgressBar progressBar;
    public TextView versionText;

    /**
     * Set by VersionCheckTask.doInBackground on the worker thread and read by onPostExecute on the
     * UI thread. Starts as "" so the log line has a value before the task runs.
     */
    public String currentVersion="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Setup Toolbar
        setupToolbar();

        //Initialize all widget
        initWidget();
    }

    /*
     * Save the login session of the given user and open the dashboard
     * */
    public static void openDashboard(SplashScreenActivity activity, UserProfile user) {
        // Saves the user's id, names, contact fields and customer code as the login session, with
        // "" for the last value. The full UserProfile is then passed to the dashboard as a
        // Serializable extra under "UserModel".
        activity.session = new SessionManager(activity);
        activity.session.createLoginSession(String.valueOf(user.getId()), user.getUserName(), user.getName(),
                user.getMobileNumber(), user.getEmail(), user.getAddress(), user.getCustCode(), "");
        Intent intent = new Intent(activity, CustomerDashboardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserModel", user);
        intent.putExtras(bundle);
        // finish() only marks the splash for removal, so it stays out of the back stack and the
        // following startActivity still runs.
        activity.finish();
        activity.startActivity(intent);
    }

    /*
     * Log in again with the saved user name and password; SplashLoginCallback opens the dashboard
     * or the login screen.
     * */
    public final void automaticLogin(String userName, String password) {
        // The login request is sent asynchronously through Retrofit, so this returns at once. The
        // result goes to SplashLoginCallback, which holds this activity.
        ApiClient.getClient().create(ApiService.class).login(userName, password).enqueue(new SplashLoginCallback(this));
    }

    /*
     * Check login session
     * */
    public static void checkLoginSession(SplashScreenActivity activity) {

        Log.i(TAG, "checkLoginSession: ");

        // Session Manager
        activity.session = new SessionManager(activity.getApplicationContext());

        // If user is already logged in then it will auto login
        if (activity.session.preferences.getBoolean("IsLoggedIn", false)) {

            // Posts AutoLoginRunnable on the current thread's looper to run after 1000 ms. A
            // missing flag counts as logged out and goes to the else branch.
            new Handler().postDelayed(new AutoLoginRunnable(activity), 1000);

        } else {
            activity.navigateToLogin();
        }

    }

    /**
     * Take all view
     * init widget
     * start the version check or go to login
     */
    private void initWidget() {

        Log.i(TAG, "initWidget: ");

        //Take ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // The bar stays visible until navigateToLogin hides it, just before the splash finishes.
        progressBar.setVisibility(View.VISIBLE);

        //TextView Version
        versionText = findViewById(R.id.txtVesion);


        // NameNotFoundException is not expected for the app's own package; if it occurs, only the
        // stack trace is printed and the label keeps its layout text.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            Log.i(TAG, "callForVersionCheck: ");
            new VersionCheckTask().execute();
        } else {
            Toast.makeText(this, "Please check internet connection.", Toast.LENGTH_LONG).show();
            navigateToLogin();
        }


    }

    /**
     * Runs on AsyncTask's worker thread and returns the store version string, or null if the fetch
     * or parse fails. onPostExecute then compares it on the UI thread and decides whether to
     * continue to the login check.
     */
    public class VersionCheckTask extends AsyncTask<Void,String,String>
    {



        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // Rereads the installed version here so that currentVersion is set before
                // onPostExecute compares it.
                currentVersion = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Fetches the app's store page for this package with a 30-second timeout. Any failure
            // (network, HTTP status, or too few matches) lands in the empty catch, leaving
            // newVersion null.
            try {
                //It retrieves the latest version by scraping the content of current version from play store at runtime

                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();

                String mainScrNode=".hAyfc .htlgb";
                Elements rawVersion = document.select(mainScrNode);
                // Takes the text of the eighth node that matches the selector. With fewer matches,
                // get throws, and the empty catch leaves newVersion null.
                newVersion = rawVersion.get(7).text();
            }catch (Exception e){}


            return newVersion;
        }


        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.d("update","Current version "+currentVersion+"playstore version "+onlineVersion);
            try {

                // A null online version skips the comparison and goes straight to
                // checkLoginSession. A string that is not dot-separated digits, such as "1.2b",
                // throws into the catch below, which only logs the message.
                if (onlineVersion != null) {

                    // Compare the Play Store version with the installed one
                    if (!onlineVersion.matches("[0-9]+(\\.[0-9]+)*")) {
                        throw new IllegalArgumentException("Invalid version format");
                    }

                    if (currentVersion == null) {
                        throw new IllegalArgumentException("Version can not be null");
                    }
                    if (!currentVersion.matches("[0-9]+(\\.[0-9]+)*")) {
                        throw new IllegalArgumentException("Invalid version format");
                    }


                    // Compares the two versions numerically part by part, treating missing
                    // trailing parts as 0. For example, online "1.10" against current "1.9": part
                    // 0 gives 1 = 1, part 1 gives 10 > 9, so comparison = 1. Online "1.0" against
                    // "1" stays equal at 0.
                    String[] onlineParts = onlineVersion.split("\\.");
                    String[] currentParts = currentVersion.split("\\.");
                    int max = Math.max(onlineParts.length, currentParts.length);
                    int i = 0;
                    int comparison = 0;
                    while (true) {
                        if (i < max) {

                            // Integer.parseInt can throw on a part larger than Integer.MAX_VALUE
                            // even though it passed the digit pattern. That exception reaches the
                            // outer catch.
                            int onlinePart = i < onlineParts.length ? Integer.parseInt(onlineParts[i]) : 0;
                            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                            if (onlinePart < currentPart) {
                                comparison = -1;
                                break;
                            } else if (onlinePart > currentPart) {
                                comparison = 1;
                                break;
                            } else {
                                i++;
                            }
                        } else {

                            break;
                        }
                    }


                    // Only a strictly newer store version stops here. The return skips
                    // checkLoginSession, so the splash stays open after the toast.
                    if (comparison > 0) {

                        Toast.makeText(SplashScreenActivity.this, "App Update Available.", Toast.LENGTH_SHORT).show();
                        return;

                    }
                }
                // Reached when the versions are equal, when the installed version is newer, or
                // when no online version was found.
                checkLoginSession(SplashScreenActivity.this);

            } catch (Exception e) {
                Log.e(TAG, "onPostExecute: " + e.getMessage());

            }
    }
    }

    private void setupToolbar() {
        Log.i(TAG, "setupToolbar: ");
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
    }


    /**
     * Waits 1000 ms on the current thread's handler, then hides the progress bar, finishes the
     * splash, and opens LoginActivity.
     */
    public final void navigateToLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(SplashScreenActivity.this, LoginActivity.class);

                finish();
                progressBar.setVisibility(View.GONE);
                startActivity(i);
            }
        }, 1000);
    }



}
