// Stand-in for OkHttp's internals (not served by Maven): quiet close
package http.util;

import java.io.IOException;
import java.net.Socket;

public final class CloseUtil {
    private CloseUtil() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) return;
        // This catch swallows RuntimeExceptions as well, whereas OkHttp's closeQuietly rethrows
        // them.
        try {
            socket.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
