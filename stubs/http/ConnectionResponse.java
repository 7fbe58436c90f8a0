// Stand-in for Glide's internals (not served by Maven): an open HTTP connection
package http;

import java.net.HttpURLConnection;

public class ConnectionResponse {
    public final HttpURLConnection connection;

    public ConnectionResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
