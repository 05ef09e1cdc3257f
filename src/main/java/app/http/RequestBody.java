/*
 * Base for request bodies; a length of -1 means unknown unless a subclass overrides
 * contentLength().
 */
package app.http;

import okhttp3.MediaType;
import java.io.IOException;

import okio.BufferedSink;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
