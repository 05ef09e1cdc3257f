package app.listeners;

import com.oblanor.niloyhero.activity.TrackingActivity;

import java.io.UnsupportedEncodingException;

import m1.l_2;
import m1.p_2;
import m1.u_2;
import n1.i_2;

public class JsonStringRequest extends i_2 {
    /**
     * Charset for request.
     */
    private static final String PROTOCOL_CHARSET = "utf-8";
    public final String body;

    public JsonStringRequest(TrackingActivity activity, int method, String url, p_2.b_2 callback, p_2.a_2 ErrorListener, String requestBody) {
        super(method, url, callback, ErrorListener);
        body = requestBody;
    }

    @Override
    public byte[] d() {
        byte[] bytes = null;
        try {
            // A null body sends no bytes. UTF-8 is always available in Java, so the catch is not
            // reached in practice.
            bytes = body == null ? null : body.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            u_2.e("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET);
        }
        return bytes;
    }

    @Override
    public String e() {
        // Keep this charset the same as the one used to encode the body.
        return "application/json; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public p_2<String> m(l_2 response) {
        String.valueOf(response.a);
        return super.m(response);
    }
}
