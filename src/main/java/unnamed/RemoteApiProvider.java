/*
 * Supplies the parent component's RemoteApi, reaching the parent through the module given at
 * construction; each get() asks again and turns a null result into NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class RemoteApiProvider
        implements Factory<RemoteApi> {
    private final AppComponent2 parentComponent;

    RemoteApiProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final RemoteApi get() {
        return Preconditions.checkNotNull(this.parentComponent.remoteApi(), "Cannot return null from a non-@Nullable component method");
    }
}
