/*
 * Wraps a slice of a byte array as a request body, reporting the slice length and writing just
 * that slice to the sink.
 */
package app.http;

import okhttp3.MediaType;
import java.io.IOException;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final byte[] content;
    public final int contentLength;
    public final MediaType contentType;
    public final int offset;

    public ByteArrayRequestBody(byte[] content, MediaType contentType, int contentLength, int offset) {
        this.content = content;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.offset = offset;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes contentLength bytes starting at offset; offset 4 and length 10 send bytes 4
        // through 13.
        sink.write(content, offset, contentLength);
    }
}
