package unnamed;

/**
 * Supplies the ConnectionMonitor held by the parent component to the application component's
 * graph.
 */
final class ConnectionMonitorProvider
implements InjectionFactory<ConnectionMonitor> {
    private final AppComponent2 parentComponent;

    ConnectionMonitorProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Object get() {
        // A null from the parent fails here instead of being injected where a value is required.
        return NullChecks.checkNotNull(this.parentComponent.connectionMonitor(), "Cannot return null from a non-@Nullable component method");
    }
}
