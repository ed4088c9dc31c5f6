/*
 * Supplies the Tracker for the in-app purchase graph. Each get() calls the static
 * InAppPurchaseModule.provideAnalytics() again and caches nothing, and Dagger's
 * Preconditions.checkNotNull throws a NullPointerException if that call returns null.
 */
package unnamed;

public final class AnalyticsFactory implements InjectionFactory<Tracker> {
    private final InAppPurchaseModule module;

    private AnalyticsFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<Tracker> create(InAppPurchaseModule module) {
        return new AnalyticsFactory(module);
    }

    @Override
    public Tracker get() {
        return dagger.internal.Preconditions.checkNotNull(
                InAppPurchaseModule.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
