/*
 * Volley StringRequest that sends a fixed string as a UTF-8 JSON body and hands the response, as
 * plain text, to the given listeners.
 */
package app.listeners;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.oblanor.niloyhero.activity.TrackingActivity;

import java.io.UnsupportedEncodingException;


public class JsonStringRequest extends StringRequest {
    /**
     * Charset for request.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Raw request body; when it is null, getBody returns null and the request carries no body.
     */
    public final String body;

    public JsonStringRequest(TrackingActivity activity, int method, String url, Response.Listener callback, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, callback, errorListener);
        body = requestBody;
    }

    @Override
    public byte[] getBody() {
        byte[] bytes = null;
        try {
            // Every Java platform must support UTF-8, so in practice the catch path below never
            // returns null.
            bytes = body == null ? null : body.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET);
        }
        return bytes;
    }

    @Override
    public String getBodyContentType() {
        // Declares the same charset that getBody uses, so the server decodes the bytes the way
        // they were encoded.
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        return super.parseNetworkResponse(response);
    }
}
