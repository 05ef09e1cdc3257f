/*
 * Volley string request that sends a caller-supplied text body as JSON and hands the reply to the
 * given listeners as a string. The activity parameter is accepted but not stored.
 */
package app.listeners;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

import java.io.UnsupportedEncodingException;

public class TrackingHistoryRequest extends StringRequest {
    public final String body;
    public TrackingHistoryRequest(TrackingHistoryOnMapActivity activity,
                                int method,
                                String url,
                                Response.Listener listener,
                                Response.ErrorListener errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body sends no request body; otherwise the text is encoded as UTF-8.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is a charset every Java platform must support, so this branch exists only to
            // satisfy the checked exception.
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // Sets the Content-Type header so the server reads the body as UTF-8 JSON.
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Defers to StringRequest, which decodes the bytes with the charset named in the response
        // headers, or ISO-8859-1 when none is given.
        return super.parseNetworkResponse(response);
    }
}
