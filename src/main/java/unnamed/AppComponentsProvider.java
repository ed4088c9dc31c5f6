package unnamed;

/**
 * Supplies the AppComponents held by the parent component to the application component's graph.
 */
final class AppComponentsProvider
implements InjectionFactory<AppComponents> {
    private final AppComponent2 parentComponent;

    AppComponentsProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null from the parent fails here instead of being injected where a value is required.
        return NullChecks.checkNotNull(this.parentComponent.appComponents(), "Cannot return null from a non-@Nullable component method");
    }
}
