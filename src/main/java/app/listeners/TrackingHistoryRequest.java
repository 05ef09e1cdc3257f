package app.listeners;

import com.oblanor.niloyhero.activity.TrackingHistoryOnMapActivity;

import java.io.UnsupportedEncodingException;

public class TrackingHistoryRequest extends n1.i_2 {
    public final String body;
    public TrackingHistoryRequest(TrackingHistoryOnMapActivity activity,
                                int method,
                                String url,
                                m1.p_2.b_2 listener,
                                m1.p_2.a_2 errorListener, String body) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] d() {
        try {
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            m1.u_2.e("Unsupported Encoding while trying to get the bytes of %s using %s",
                    body, "utf-8");
            return null;
        }
    }

    @Override
    public String e() {
        return "application/json; charset=utf-8";
    }

    @Override
    public m1.p_2<String> m(m1.l_2 response) {
        String.valueOf(response.a);
        return super.m(response);
    }
}
