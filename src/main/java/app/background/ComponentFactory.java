/*
 * Builds a new ConsentComponent on each get() call. It takes a storage, a scheduler and a request
 * client from the three sources given to the constructor and passes them to the ConsentComponent
 * constructor.
 */
package app.background;

public final class ComponentFactory implements InstanceFactory {
	public final InstanceSource first;
	public final InstanceSource second;
	public final InstanceSource third;

	public ComponentFactory(LazySource first, LazySource second, LazySource third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final ConsentComponent get() {
		ConsentStorage storage = (ConsentStorage) first.get();
		// The second source is cast to ConsentSchedulerSource so that its typed get() supplies the
		// scheduler without casting the result.
		ConsentScheduler scheduler = ((ConsentSchedulerSource) second).get();
		ConsentRequestClient requestClient = (ConsentRequestClient) third.get();

		ConsentComponent component = new ConsentComponent(storage, scheduler, requestClient);
		return component;
	}
}
