/*
 * A Volley string request that sends a caller-supplied JSON string as its body, encoded as UTF-8
 * and labelled with a JSON content type. The reply is parsed the same way a plain StringRequest
 * parses it.
 */
package app.listeners;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyLog;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.oblanor.niloyhero.activity.TrackingActivity;

import java.io.UnsupportedEncodingException;


public class TrackingJsonRequest extends StringRequest {

    public final String requestBody;

    public TrackingJsonRequest(TrackingActivity activity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, responseListener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        // A null body stays null, so the request goes out with no body.
        byte[] bytes = null;
        try {
            if (requestBody != null) {
                bytes = requestBody.getBytes("utf-8");
            }
            return bytes;
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch should not run; if it did, the
            // request would be sent with no body.
            VolleyLog.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        return super.parseNetworkResponse(networkResponse);
    }
}
