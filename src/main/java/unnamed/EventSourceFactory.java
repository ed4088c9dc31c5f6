/*
 * Supplies the EventSource for the purchase tracker. Each get() calls the static
 * InAppPurchaseModule.provideEventSource() again and caches nothing, and Dagger's
 * Preconditions.checkNotNull throws a NullPointerException if that call returns null.
 */
package unnamed;

public final class EventSourceFactory implements InjectionFactory<EventSource> {
    private final InAppPurchaseModule module;

    private EventSourceFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<EventSource> create(InAppPurchaseModule module) {
        return new EventSourceFactory(module);
    }

    @Override
    public EventSource get() {
        return dagger.internal.Preconditions.checkNotNull(
                InAppPurchaseModule.provideEventSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
