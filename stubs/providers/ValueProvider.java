// Stand-in for Google datatransport's internals (not served by Maven): its value provider
package providers;

public interface ValueProvider {
    Object get();
}
