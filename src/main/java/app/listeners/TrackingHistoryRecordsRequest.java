/*
 * Volley StringRequest that carries a JSON string given by the caller as its body. It declares a
 * JSON content type in UTF-8 and encodes the string as UTF-8 bytes to send. Response parsing is
 * StringRequest's own, so listeners get the reply as a String.
 */
package app.listeners;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

import java.io.UnsupportedEncodingException;

/**
 * POST string request that sends a UTF-8 JSON body.
 */
public class TrackingHistoryRecordsRequest extends StringRequest {


    public final String requestBody;

    /**
     * The activity argument is not stored. The method, URL and listeners go straight to
     * StringRequest, so the HTTP method is whatever the caller passes.
     */
    public TrackingHistoryRecordsRequest(TrackingHistoryOnMapActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public String getBodyContentType() {
        // The declared charset must match the encoding used in getBody.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no content. UTF-8 support is guaranteed on every JVM, so the catch
            // branch is not expected to run.
            return requestBody == null ? null : requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // This delegates unchanged, so the reply is decoded exactly as a plain StringRequest would
        // decode it.
        return super.parseNetworkResponse(response);
    }
}
