// Stand-in for Firebase Analytics's internals (not served by Maven): the install referrer connection
package analytics;

public class ReferrerConnection {
    public ReferrerReporter reporter;
    public String packageName;
}
