/*
 * Asks a list of image header parsers, in order, for an image's orientation or type and returns
 * the first answer that is not the unknown value. The stream versions mark the start and reset
 * after every parser, so each parser sees the same bytes; the ByteBuffer version rewinds instead.
 * A null source gives -1 or UNKNOWN without asking any parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderReader {
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            // Wrapping is needed because the mark and reset below need a stream that supports
            // them.
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Every parser reads from the same marked start of the stream.
        inputStream.mark(5242880);
        int orientation = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int result;
            try {
                result = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // The reset is in finally, so when a parser throws, the stream still goes back to
                // its mark before the exception ends the loop.
                inputStream.reset();
            }
            // Example: if the parsers answer -1 and then 6, the method returns 6 and never asks
            // later parsers; if every parser answers -1, the method returns -1.
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // This is the same read limit as in getOrientation: up to 5242880 bytes, 5 MiB, may be
        // read before reset must still return to the start.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // rewind sets the position back to zero, so each parser starts at the first byte
                // even after the previous one advanced it.
                byteBuffer.rewind();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
