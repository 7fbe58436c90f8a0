// Stand-in for Google UMP's internals (not served by Maven): the consent component (storage, scheduler, request client)
package app.background;

public class ConsentComponent {
    public final ConsentStorage storage;
    public final ConsentScheduler scheduler;
    public final ConsentRequestClient requestClient;

    public ConsentComponent(ConsentStorage storage, ConsentScheduler scheduler, ConsentRequestClient requestClient) {
        this.storage = storage;
        this.scheduler = scheduler;
        this.requestClient = requestClient;
    }
}
