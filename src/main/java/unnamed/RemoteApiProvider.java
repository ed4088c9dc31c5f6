package unnamed;

/**
 * Supplies the RemoteApi held by the parent component to the application component's graph.
 */
final class RemoteApiProvider
        implements InjectionFactory<RemoteApi> {
    private final AppComponent2 parentComponent;

    RemoteApiProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null from the parent fails here instead of being injected where a value is required.
        return NullChecks.checkNotNull(this.parentComponent.remoteApi(), "Cannot return null from a non-@Nullable component method");
    }
}
