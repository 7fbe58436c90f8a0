// Stand-in for Google datatransport's internals (not served by Maven): a transport context
package app.transport;

public class TransportInfo {
    public String backendName;
}
