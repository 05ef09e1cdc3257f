/*
 * Handles the login reply for LoginActivity. A successful body is stored in activity.userModel,
 * and a positive id goes on to LoginActivity.loadBikeList. Every other outcome shows a toast or
 * only writes a log line.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.UserProfile;
import com.oblanor.niloyhero.activity.LoginActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginResponseCallback implements Callback<UserProfile> {
    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
        if (response.isSuccessful()){
            try {
                Log.i("LoginActivity", "onResponse: "+response.body());
                // Stored before any check, so userModel holds the reply even when the login is
                // refused.
                activity.userModel=response.body();
                if (activity.userModel != null){
                    // A positive id goes on to the bike list; zero or less shows the server's msg
                    // instead, so an id of 0 shows whatever getMsg returns.
                    if (activity.userModel.getId() > 0) {
                        LoginActivity.loadBikeList(activity);
                    }
                    else {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.userModel.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                else Toast.makeText(activity.getApplicationContext(),
                        "Login failed.", Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("LoginActivity","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),"Login failed.",Toast.LENGTH_LONG).show();
        }
        // Closed on every response path, including after loadBikeList is called and after the
        // catch has already closed it.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<UserProfile> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("LoginActivity", "onFailure: Server Error");
    }
}
