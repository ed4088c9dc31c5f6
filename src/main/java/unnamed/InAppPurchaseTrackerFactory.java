/*
 * Builds the InAppPurchaseTracker by handing the event source and analytics tracker from two
 * injected providers to the static InAppPurchaseModule.provideTracker(). In InAppPurchaseComponent
 * these are the EventSourceFactory and AnalyticsFactory providers, so each get() makes fresh calls
 * to both module methods.
 */
package unnamed;

import javax.inject.Provider;

public final class InAppPurchaseTrackerFactory implements InjectionFactory<InAppPurchaseTracker> {
    private final InAppPurchaseModule module;
    private final Provider<EventSource> eventSourceProvider;
    private final Provider<Tracker> analyticsProvider;

    private InAppPurchaseTrackerFactory(
            InAppPurchaseModule module,
            Provider<EventSource> eventSourceProvider,
            Provider<Tracker> analyticsProvider) {

        // These assertions run only when assertions are enabled. Otherwise null providers are
        // stored and get() throws a NullPointerException when it calls them.
        assert module != null;
        this.module = module;
        assert eventSourceProvider != null;
        this.eventSourceProvider = eventSourceProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static InjectionFactory<InAppPurchaseTracker> create(
            InAppPurchaseModule module,
            Provider<EventSource> eventSourceProvider,
            Provider<Tracker> analyticsProvider) {
        return new InAppPurchaseTrackerFactory(module, eventSourceProvider, analyticsProvider);
    }

    @Override
    public InAppPurchaseTracker get() {
        // Java evaluates the arguments left to right, so the event source is resolved before the
        // analytics tracker.
        return Preconditions.checkNotNull(
                InAppPurchaseModule.provideTracker(eventSourceProvider.get(), analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
