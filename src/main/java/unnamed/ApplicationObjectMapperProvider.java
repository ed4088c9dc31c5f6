/*
 * Exposes the parent component's ObjectMapperProvider as a Dagger factory: the parent is taken
 * from the module once at construction, then each get() asks it again and rejects null with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class ApplicationObjectMapperProvider
implements Factory<ObjectMapperProvider> {
    private final AppComponent2 parentComponent;

    ApplicationObjectMapperProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final ObjectMapperProvider get() {
        return Preconditions.checkNotNull(this.parentComponent.objectMapperProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
