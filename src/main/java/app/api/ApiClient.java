/*
 * Keeps one Retrofit in a static field and hands it out from getClient. Callers then create
 * ApiService from it. Assigning baseUrl takes effect at the next getClient call.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL points at the server on this machine; a test may point
 * it at its own server before the first call.
 */
public class ApiClient {
    public static String baseUrl = "http://127.0.0.1:8080/api/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // A first call or a changed baseUrl builds a new instance; otherwise the cached one is
        // returned as it is.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Replies are handed to the main thread, where the screens update their views.
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(mainThread::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
