// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: the "me" request answers, on the main looper, {"name": ..., "email": ...} of the
// token's test person, or a null JSON object when there is no token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** Kept only; the answer always holds name and email. */
    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The real method returns a GraphRequestAsyncTask; callers here ignore it, so this is void. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = null;
            if (accessToken != null) {
                try {
                    me = new JSONObject();
                    me.put("name", accessToken.name);
                    me.put("email", accessToken.email);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (callback != null) {
                // The SDK's GraphResponse reports a failed request through getError(); this one
                // carries nothing, so a null object is the only sign that there was no token.
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}
