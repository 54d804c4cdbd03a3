/*
 * Queries a list of ImageHeaderParser instances in list order for an int result or an ImageType.
 * The source can be a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each public
 * method wraps its source-specific read in a g or h callback and passes it to d or h. Those loops
 * stop at the first parser whose answer is not -1 or not ImageType.UNKNOWN. After every attempt, a
 * finally block in the callback works on the source again, so the next parser is tried against the
 * same source object.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.y;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class f {

    /**
     * Callback that runs one parser for the int queries. An IOException it throws stops the loop
     * in d and propagates to the caller.
     */
    private interface g {
        int a(@NonNull ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback that runs one parser for the ImageType queries. It must not return null, because h
     * compares its result against UNKNOWN.
     */
    private interface h {
        @NonNull
        ImageType a(@NonNull ImageHeaderParser parser) throws IOException;
    }

    /**
     * There is no null check here, so the rewinder must be non-null. Each parser gets a fresh
     * FileInputStream on the rewinder's descriptor.
     */
    public static int a(
            @NonNull List<ImageHeaderParser> parsers,
            final @NonNull ParcelFileDescriptorRewinder rewinder,
            final @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        return d(
                parsers,
                new g() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        // is stays null if opening or wrapping throws. In that case the finally
                        // block skips is.d() but still calls rewinder.a().
                        y is = null;
                        try {
                            is =
                                    new y(
                                            new FileInputStream(rewinder.a().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.d(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                is.d();
                            }
                            // Keep processing regardless of whether or not we closed this resource.
                            rewinder.a();
                        }
                    }
                });
    }

    public static int b(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            final @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        // A null stream yields -1 without consulting any parser, the same value d returns when no
        // parser answers.
        if (is == null) {
            return -1;
        }
        final InputStream markable;
        // A stream that reports no mark support is wrapped in a y over byteArrayPool. That single
        // markable object is then shared by every parser attempt.
        if (!is.markSupported()) {
            markable = new y(is, byteArrayPool);
        } else {
            markable = is;
        }

        // The mark is set once, before the loop. Per InputStream.mark, reset is only assured if no
        // more than 5242880 bytes (5 × 1024 × 1024) are read after it.
        markable.mark(5242880);
        return d(
                parsers,
                new g() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.d(markable, byteArrayPool);
                        } finally {
                            // Resetting in finally returns the stream to the mark even when the
                            // parser throws. Without it, the next parser would start where the
                            // previous one stopped reading.
                            markable.reset();
                        }
                    }
                });
    }

    public static int c(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable ByteBuffer buffer,
            final @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        // A null buffer yields -1 without consulting any parser.
        if (buffer == null) {
            return -1;
        }

        return d(
                parsers,
                new g() {
                    @Override
                    public int a(@NonNull ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.b(buffer, byteArrayPool);
                        } finally {
                            // The buffer is passed to com.bumptech.glide.util.a.d after each
                            // attempt, whether the parser returned or threw.
                            com.bumptech.glide.util.a.d(buffer);
                        }
                    }
                });
    }

    /**
     * Tries parsers in list order and returns the first result other than -1. For example, if the
     * first parser answers -1 and the second answers 90, the result is 90 and any third parser is
     * never called.
     */
    private static int d(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull g parser)
            throws IOException {
        // -1 means no parser produced an answer. It is also the result for an empty list, because
        // the loop body never runs.
        int result = -1;
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            // An exception from any parser leaves the loop at once, so later parsers are not
            // tried.
            result = parser.a(imageHeaderParser);
            if (result != -1) {
                return result;
            }
        }
        // Reaching here means every parser returned -1, so result is still -1.
        return result;
    }

    /**
     * As with a, the rewinder must be non-null, and each attempt opens its own stream on the
     * descriptor.
     */
    @NonNull
    public static ImageType e(
            @NonNull List<ImageHeaderParser> parsers,
            final @NonNull ParcelFileDescriptorRewinder rewinder,
            final @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        return h(
                parsers,
                new h() {
                    @NonNull
                    @Override
                    public ImageType a(@NonNull ImageHeaderParser parser)
                            throws IOException {
                        // If creation fails, is stays null and the finally block still calls
                        // rewinder.a().
                        y is = null;
                        try {
                            is =
                                    new y(
                                            new FileInputStream(rewinder.a().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.c(is);
                        } finally {
                            if (is != null) {
                                is.d();
                            }
                            // Keep processing regardless of whether or not we closed this resource.
                            rewinder.a();
                        }
                    }
                });
    }

    @NonNull
    public static ImageType f(
            @NonNull List<ImageHeaderParser> parsers, final @Nullable InputStream is,
            final @NonNull com.bumptech.glide.load.engine.bitmap_recycle.b byteArrayPool)
            throws IOException {
        // A null stream yields ImageType.UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        final InputStream markable;
        if (!is.markSupported()) {
            markable = new y(is, byteArrayPool);
        } else {
            markable = is;
        }

        // Same single mark as in b; each attempt's finally block resets to it.
        markable.mark(5242880);
        return h(
                parsers,
                new h() {
                    @NonNull
                    @Override
                    public ImageType a(@NonNull ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.c(markable);
                        } finally {
                            markable.reset();
                        }
                    }
                });
    }

    /**
     * Unlike c, this method takes no byte array pool; parser.a is given only the buffer.
     */
    @NonNull
    public static ImageType g(
            @NonNull List<ImageHeaderParser> parsers, final @Nullable ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }

        return h(
                parsers,
                new h() {
                    @NonNull
                    @Override
                    public ImageType a(@NonNull ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.a(buffer);
                        } finally {
                            // The buffer goes to util.a.d after every attempt, whether the parser
                            // returned or threw.
                            com.bumptech.glide.util.a.d(buffer);
                        }
                    }
                });
    }

    /**
     * Tries parsers in list order and returns the first type other than UNKNOWN. An empty list, or
     * a list where every parser answers UNKNOWN, yields UNKNOWN.
     */
    @NonNull
    private static ImageType h(@NonNull List<ImageHeaderParser> parsers,
            @NonNull h parser) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser current = parsers.get(i);
            ImageType type = parser.a(current);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
