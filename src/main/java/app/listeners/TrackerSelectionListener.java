/*
 * Reacts to a bike picked from the tracking-history dropdown. It records the choice on the
 * activity as selectedDevice and writes the model and registration number into the field. If the
 * bike has a device id, it starts a tracker login request. That request is a Volley POST whose
 * JSON body holds the username, password, source and type read from string resources. It is sent
 * through TrackingHistoryRequest with TrackingHistoryResponseListener and TrackingErrorListener as
 * handlers. A non-cancelable progress dialog is stored on the activity as pendingDialog while this
 * starts.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.oblanor.niloyhero.R;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;
import retry.TrackingRetryPolicy;
import app.util.ActivityHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackerSelectionListener implements AdapterView.OnItemClickListener {

    private static final String TAG = "TrackingHistoryActivity";

    public final TrackingHistoryOnMapActivity activity;

    public TrackerSelectionListener(TrackingHistoryOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        ActivityHelper.hideKeyboard(activity);

        // Assumes the position indexes activity.bikeList in adapter order.
        activity.selectedDevice = activity.bikeList.get(position);
        // The model name and registration are joined with "-", so "ModelA" and "12-345" show as
        // "ModelA-12-345". Passing false stops the dropdown from filtering on the text just
        // written.
        activity.bikeSpinner.setText(activity.selectedDevice.getModelName() + "-" + activity.selectedDevice.getRegistrationNo(), false);

        // An empty device id ends here with a toast and no request; a null id would throw on this
        // call.
        if (activity.selectedDevice.getDeviceId().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Device not found for this bike.", Toast.LENGTH_SHORT).show();
        } else {

            // Item clicks arrive on the UI thread, so runOnUiThread runs this block at once rather
            // than queueing it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.pendingDialog = new ProgressDialog(activity);
                    activity.pendingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    activity.pendingDialog.setMessage("Searching tracking history...");
                    // setCancelable(false) means the user cannot close the dialog with Back; only
                    // code can dismiss it.
                    activity.pendingDialog.setCancelable(false);
                    activity.pendingDialog.show();
                    try {
                        // A new request queue is created on each selection that reaches this
                        // point.
                        RequestQueue queue = Volley.newRequestQueue(activity);
                        String url = activity.getString(R.string.tracker_url_login);

                        JSONObject json = new JSONObject();
                        json.put("username", activity.getString(R.string.tracker_username));
                        json.put("password", activity.getString(R.string.tracker_password));
                        json.put("from", activity.getString(R.string.request_from));
                        json.put("type", activity.getString(R.string.request_type));

                        String requestBody = json.toString();
                        Log.i(TAG, "saveItemTemp: " + url);

                        // The body is the JSON text built above; both listener objects receive the
                        // activity so they can act on its state.
                        Request request = new TrackingHistoryRequest(activity, Request.Method.POST, url, new TrackingHistoryResponseListener(activity),
                                new TrackingErrorListener(activity), requestBody);
                        queue.add(request);
                        request.setRetryPolicy(new TrackingRetryPolicy(activity));

                    } catch (JSONException e) {
                        // A JSONException only prints a stack trace, and the dialog shown above
                        // stays open.
                        e.printStackTrace();
                    }
                }
            });

        }

    }
}
