// Stand-in for Google Play services's internals (not served by Maven): the dynamite module choice result
package selection;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
