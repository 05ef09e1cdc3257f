/*
 * Starts the device-location lookup on TrackingActivity. It shows a non-cancelable searchDialog,
 * then posts a JSON login to the tracker service built from string resources. The reply goes to
 * TrackingDeviceLoginListener or TrackingDeviceLoginErrorListener, and TrackingRetryPolicy governs
 * retries. Offline, the dialog is closed at once with a toast.
 */
package app.listeners;

import retry.TrackingRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.TrackingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingLocateClickListener implements View.OnClickListener {
    public final TrackingActivity activity;
    public TrackingLocateClickListener(TrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //Get API Call
        activity.searchDialog = new ProgressDialog(activity);
        // A new dialog is made on each click and stored on the activity, replacing any earlier
        // one.
        activity.searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.searchDialog.setMessage("Searching Device location...");
        // The user cannot cancel it. On the network path this listener never dismisses it, so it
        // stays until other code does.
        activity.searchDialog.setCancelable(false);
        activity.searchDialog.show();

        try {
            if (activity.isNetworkAvailable()){
                //Log in to the tracker service
                RequestQueue queue = Volley.newRequestQueue(activity);
                // The URL and every login field come from string resources. The queue created just
                // above is a new one on each click.
                String url = activity.getString(R.string.tracker_url_login);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("username",activity.getString(R.string.tracker_username));
                jsonObject.put("password",activity.getString(R.string.tracker_password));
                jsonObject.put("from",activity.getString(R.string.request_from));
                jsonObject.put("type",activity.getString(R.string.request_type));
                String body = jsonObject.toString();
                Log.i("TrackingActivity","saveItemTemp: "+url);
                Log.i("TrackingActivity","save: tracker login request");

                // method 1 is POST
                Request request = new TrackingJsonRequest(activity,
                        Request.Method.POST, url,new TrackingDeviceLoginListener(activity),
                        new TrackingDeviceLoginErrorListener(activity) , body);

                queue.add(request);
                // Gives this request a TrackingRetryPolicy bound to the activity, in place of
                // Volley's default policy.
                request.setRetryPolicy(new TrackingRetryPolicy(activity));
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "Please check internet connection.",Toast.LENGTH_LONG).show();
                activity.searchDialog.dismiss();
            }
        } catch (JSONException e) {
            // A JSONException from put only prints the trace and leaves searchDialog showing.
            e.printStackTrace();
        }
    }
}
