package media;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying used when a picture file is written into the MediaStore (ShareGifToGalleryTask).
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** Copies everything from in to out through a buffer of bufferSize bytes; returns the bytes copied. */
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
