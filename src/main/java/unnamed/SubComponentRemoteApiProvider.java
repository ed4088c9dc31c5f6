/*
 * Supplies the parent's RemoteApi inside the sub-component graph; the parent comes from the
 * SubComponentModule, and each get() re-queries it and rejects null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class SubComponentRemoteApiProvider
implements Factory<RemoteApi> {
    private final AppComponent2 parentComponent;

    SubComponentRemoteApiProvider(SubComponent subComponent, SubComponentModule subComponentModule) {
        this.parentComponent = subComponentModule.parentComponent;
    }

    @Override
    public final RemoteApi get() {
        return Preconditions.checkNotNull(this.parentComponent.remoteApi(), "Cannot return null from a non-@Nullable component method");
    }
}
