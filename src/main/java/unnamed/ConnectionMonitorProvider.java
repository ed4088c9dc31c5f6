/*
 * Bridges the parent component's ConnectionMonitor into the Dagger graph; the parent is captured
 * from the module at construction, and each get() asks it again and rejects null with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class ConnectionMonitorProvider
implements Factory<ConnectionMonitor> {
    private final AppComponent2 parentComponent;

    ConnectionMonitorProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final ConnectionMonitor get() {
        return Preconditions.checkNotNull(this.parentComponent.connectionMonitor(), "Cannot return null from a non-@Nullable component method");
    }
}
