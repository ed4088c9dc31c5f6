/*
 * Exposes the parent component's PercentageProvider through the module-held parent; each get()
 * asks the parent afresh and turns a null return into a NullPointerException carrying a message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class PercentageProviderProvider
        implements Factory<PercentageProvider> {
    private final AppComponent2 parentComponent;

    PercentageProviderProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final PercentageProvider get() {
        return Preconditions.checkNotNull(this.parentComponent.percentageProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
