package unnamed;

/**
 * Supplies the PercentageProvider held by the parent component to the application component's
 * graph.
 */
final class PercentageProviderProvider
        implements InjectionFactory<PercentageProvider> {
    private final AppComponent2 parentComponent;

    PercentageProviderProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null from the parent fails here instead of being injected where a value is required.
        return NullChecks.checkNotNull(this.parentComponent.percentageProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
