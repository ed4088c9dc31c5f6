package unnamed;

/**
 * Provides analytics through a static module method.
 */
public final class AnalyticsFactory implements InjectionFactory<Analytics> {
    private final InAppPurchaseModule module;

    private AnalyticsFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static InjectionFactory<Analytics> create(InAppPurchaseModule module) {
        return new AnalyticsFactory(module);
    }

    @Override
    public Analytics get() {
        // A null analytics object fails at provision time.
        return ProvisionChecks.ensureNotNull(
                InAppPurchaseModule.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
