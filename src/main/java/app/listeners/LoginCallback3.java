package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.model.UserProfile;
import com.oblanor.niloyhero.activity.LoginActivity;
import ea.b_2;
import ea.d_2;
import ea.n_2;

public class LoginCallback3 implements d_2<UserProfile> {
    public final LoginActivity activity;

    public LoginCallback3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b_2<UserProfile> call, n_2<UserProfile> response) {
        if (response.a()){
            try {
                Log.i("LoginActivity", "onResponse: "+response.b);
                activity.userModel=response.b;
                if (activity.userModel != null){
                    if (activity.userModel.getId() > 0) {
                        activity.loadBikeList();
                    }
                    else {
                        Toast.makeText(activity.getApplicationContext(),
                                activity.userModel.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                else Toast.makeText(activity.getApplicationContext(),
                        activity.userModel.getMsg(), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                activity.progressDialog.dismiss();
                Log.i("LoginActivity","onResponse: Exception: "+e.getMessage());
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(),activity.userModel.getMsg(),Toast.LENGTH_LONG).show();
        }
        activity.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<UserProfile> call, Throwable t) {
        activity.progressDialog.dismiss();
        Log.i("LoginActivity", "onFailure: Server Error");
    }
}
