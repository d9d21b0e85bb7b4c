/*
 * Asks each image header parser in list order for an image type or an orientation, and returns the
 * first answer that is not UNKNOWN or -1. Between parsers the buffer is rewound or the stream
 * reset, so every parser starts reading at the same position. A stream that cannot mark is first
 * wrapped in a MarkableStream that draws on the array pool.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import stream.MarkableStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;

/**
 * Runs a list of image header parsers over image data and returns the first
 * result that one of them finds.
 */
public final class a_2 {

    /**
     * A null buffer gives UNKNOWN without asking any parser. An empty parser list also falls
     * through to UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType result;
            try {
                result = parser.getType(byteBuffer);
            } finally {
                // Rewound, not released, so the next parser reads the same bytes from the start.
                byteBuffer.rewind();
            }
            if (result != UNKNOWN) {
                return result;
            }
        }
        return UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new MarkableStream(is, byteArrayPool);
        }
        // Under the InputStream contract, reset stays valid only while a parser reads no more than
        // 5242880 bytes (5 MiB) past this mark.
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                final ImageHeaderParser.ImageType type;
                type = parser.getType(is);
                if (type != UNKNOWN) {
                    return type;
                }
            } finally {
                // Because this runs in finally, the stream is reset even when a type is returned
                // or a parser throws.
                is.reset();
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the first orientation any parser finds in the stream, or -1 if none finds one.
     */
    public static int a(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        // A null stream returns -1, the same value that means no parser found an orientation.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new MarkableStream(is, byteArrayPool);
        }
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }
}
