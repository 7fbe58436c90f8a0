/*
 * Exposes Kotlin's closeFinally to Java, so Java code that opens a stream closes it with the same
 * handling of failures on close that Kotlin's use applies.
 */
package streams;

import java.io.Closeable;

/**
 * Closing of streams after a use block, as Kotlin's `use` does it.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Closes closeable (null is ignored). When the block already failed with cause, a failure to
     * close is added to cause as suppressed instead of replacing it.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
