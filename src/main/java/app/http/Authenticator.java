/*
 * Declares authenticate, which turns a Route and a Response into a Request, plus a shared NONE.
 */
package app.http;

import app.network.CustomBikeHttpClient;

public interface Authenticator {
    /**
     * Interface constant, so every user shares this one CustomBikeHttpClient instance.
     */
    Authenticator NONE = new CustomBikeHttpClient();

    Request authenticate(Route route, Response response);
}
