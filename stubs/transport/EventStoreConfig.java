// Stand-in for Google datatransport's internals (not served by Maven): the event store limits
package transport;

public class EventStoreConfig {
    /** The defaults: a 10 s wait for the store's critical section. */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10000L);

    /**
     * The library's config also carries storage-size, batch-size, clean-up-age and blob-size
     * limits.
     */
    public final long criticalSectionTimeoutMs;

    public EventStoreConfig(long criticalSectionTimeoutMs) {
        this.criticalSectionTimeoutMs = criticalSectionTimeoutMs;
    }
}
