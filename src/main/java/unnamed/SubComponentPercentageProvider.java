/*
 * Gives the sub-component the parent's PercentageProvider, reached via the SubComponentModule at
 * construction; each get() queries the parent again and throws NullPointerException on null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class SubComponentPercentageProvider
implements Factory<PercentageProvider> {
    private final AppComponent2 parentComponent;

    SubComponentPercentageProvider(SubComponent subComponent, SubComponentModule subComponentModule) {
        this.parentComponent = subComponentModule.parentComponent;
    }

    @Override
    public final PercentageProvider get() {
        return Preconditions.checkNotNull(this.parentComponent.percentageProvider(), "Cannot return null from a non-@Nullable component method");
    }
}
