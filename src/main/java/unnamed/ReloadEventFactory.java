/*
 * Implements Dagger's Factory directly rather than InjectionFactory. Each get() calls the static
 * InAppPurchaseModule.provideReload(), and Dagger's checkNotNull throws a NullPointerException on
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;

public final class ReloadEventFactory implements Factory<ReloadEvent> {
    private final InAppPurchaseModule module;

    private ReloadEventFactory(InAppPurchaseModule module) {

        assert module != null;
        this.module = module;
    }

    public static Factory<ReloadEvent> create(InAppPurchaseModule module) {
        return new ReloadEventFactory(module);
    }

    @Override
    public ReloadEvent get() {
        return dagger.internal.Preconditions.checkNotNull(
                InAppPurchaseModule.provideReload(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
