// Stand-in for the Facebook Android SDK (facebook-core), written for this app.
// Here: passed to GraphJSONObjectCallback.onCompleted next to the JSON; it carries nothing else.
package com.facebook;

public class GraphResponse {
    /**
     * The SDK's response also gives the raw JSON, the connection and getError(); none of them
     * exist here.
     */
    GraphResponse() {
    }
}
