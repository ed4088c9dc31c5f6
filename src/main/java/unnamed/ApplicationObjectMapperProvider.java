package unnamed;

/**
 * Supplies the ObjectMapperProvider held by the parent component to the application component's
 * graph.
 */
final class ApplicationObjectMapperProvider
implements InjectionFactory<ObjectMapperProvider> {
    private final AppComponent2 parentComponent;

    ApplicationObjectMapperProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null from the parent fails here instead of being injected where a value is required.
        return NullChecks.checkNotNull(this.parentComponent.objectMapperProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
