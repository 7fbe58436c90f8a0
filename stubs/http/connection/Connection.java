// Stand-in for OkHttp's internals (not served by Maven): a pooled connection
package http.connection;

import java.net.Socket;

public class Connection {
    public long idleAtNanos;
    public Socket socket;
    public int allocations;
}
