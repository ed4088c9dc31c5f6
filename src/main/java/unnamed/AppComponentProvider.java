/*
 * Supplies the AppComponent owned by the parent component that the module carries; each get()
 * calls the parent's appComponent() anew and throws NullPointerException if it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class AppComponentProvider
implements Factory<AppComponent> {
    private final AppComponent2 parentComponent;

    AppComponentProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final AppComponent get() {
        return Preconditions.checkNotNull(this.parentComponent.appComponent(), "Cannot return null from a non-@Nullable component method");
    }
}
