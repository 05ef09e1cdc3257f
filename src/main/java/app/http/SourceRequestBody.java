/*
 * Sends a whole ByteString as a request body, reporting its full size as the length and writing
 * all of it to the sink.
 */
package app.http;

import okhttp3.MediaType;
import java.io.IOException;

import okio.BufferedSink;
import okio.ByteString;

public final class SourceRequestBody extends RequestBody {
    public final ByteString source;
    public final MediaType contentType;

    public SourceRequestBody(ByteString source, MediaType contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // The reported length matches what writeTo sends, since both use the entire ByteString.
        return source.size();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(source);
    }
}
