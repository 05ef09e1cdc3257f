package app.listeners;

import com.oblanor.niloyhero.activity.TrackingActivity;

import java.io.UnsupportedEncodingException;

import m1.l_2;
import m1.p_2;
import m1.u_2;
import n1.i_2;

public class TrackingJsonRequest extends i_2 {

    public final String requestBody;

    public TrackingJsonRequest(TrackingActivity activity, int i, String str, p_2.b_2<String> responseListener, p_2.a_2 errorListener, String requestBody) {
        super(i, str, responseListener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    public byte[] d() {
        // A null requestBody returns null rather than an empty array.
        byte[] bArr = null;
        try {
            String str = this.requestBody;
            if (str != null) {
                bArr = str.getBytes("utf-8");
            }
            return bArr;
        } catch (UnsupportedEncodingException e) {
            u_2.e("Unsupported Encoding while trying to get the bytes of %s using %s", this.requestBody, "utf-8");
            return null;
        }
    }

    @Override
    public String e() {
        // Declares the body as UTF-8 JSON, matching the encoding used when building the bytes.
        return "application/json; charset=utf-8";
    }

    @Override
    public p_2<String> m(l_2 networkResponse) {
        String.valueOf(networkResponse.a);
        return super.m(networkResponse);
    }
}
