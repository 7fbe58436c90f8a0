// Stand-in for Google UMP's internals (not served by Maven): the scheduler source
package app.background;

public class ConsentSchedulerSource extends LazySource {
    public ConsentSchedulerSource(InstanceSource delegate) {
        super(delegate);
    }

    @Override
    public ConsentScheduler get() {
        return (ConsentScheduler) super.get();
    }
}
