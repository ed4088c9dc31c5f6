/*
 * Supplies the Android Context from the parent component taken from the module; every get() calls
 * the parent's context() again, and a null result throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

final class ContextProvider
        implements Factory<Context> {
    private final AppComponent2 parentComponent;

    ContextProvider(ApplicationComponent applicationComponent, ApplicationComponentModule applicationComponentModule) {
        this.parentComponent = applicationComponentModule.parentComponent;
    }

    @Override
    public final Context get() {
        return Preconditions.checkNotNull(this.parentComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
}
