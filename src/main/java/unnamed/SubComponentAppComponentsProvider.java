/*
 * Supplies AppComponents for the sub-component graph from the parent held by the
 * SubComponentModule; each get() asks the parent again and rejects null with NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class SubComponentAppComponentsProvider
implements Factory<AppComponents> {
    private final AppComponent2 parentComponent;

    SubComponentAppComponentsProvider(SubComponent subComponent, SubComponentModule subComponentModule) {
        this.parentComponent = subComponentModule.parentComponent;
    }

    @Override
    public final AppComponents get() {
        return Preconditions.checkNotNull(this.parentComponent.appComponents(), "Cannot return null from a non-@Nullable component method");
    }
}
