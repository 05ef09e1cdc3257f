package app.http;

import app.network.CustomBikeHttpClient;

public interface HttpClient {
    /**
     * Interface constant, so every user shares this one CustomBikeHttpClient instance.
     */
    HttpClient DEFAULT_CLIENT = new CustomBikeHttpClient();

    Request newCall(Route request, Response callback);
}
