/*
 * Supplies the AppComponents instance from the parent component carried by the module; every get()
 * asks the parent again, and a null answer becomes a NullPointerException with a message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class AppComponentsProvider
implements Factory<AppComponents> {
    private final AppComponent2 parentComponent;

    AppComponentsProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final AppComponents get() {
        return Preconditions.checkNotNull(this.parentComponent.appComponents(), "Cannot return null from a non-@Nullable component method");
    }
}
