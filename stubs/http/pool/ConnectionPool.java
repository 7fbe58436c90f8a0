// Stand-in for OkHttp's internals (not served by Maven): the connection pool (its cleanup loop is TaskRunner's default kind)
package http.pool;

import java.util.ArrayDeque;

import http.connection.Connection;

public class ConnectionPool {
    public final ArrayDeque<Connection> connections = new ArrayDeque<>();
    public long keepAliveNanos = 5L * 60 * 1000000000L;
    public int maxIdleConnections = 5;
    public boolean cleanupRunning;

    /** The number of live allocations on the connection. */
    public int checkConnection(Connection connection, long now) {
        return connection.allocations;
    }
}
