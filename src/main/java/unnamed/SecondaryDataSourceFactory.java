/*
 * Dagger factory that supplies a ComponentContract for the launcher step by passing the builder
 * provider's instance to LauncherModule.provideComponent on each get call. Its constructor checks
 * both arguments for null only when assertions are enabled, and the fields are assigned only after
 * both checks pass.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryDataSourceFactory implements Factory<ComponentContract> {
    private static final boolean $assertionsOff;
    private final Provider<ComponentBuilderContract> builder;
    private final LauncherModule module;

    static {
        boolean z = false;
        if (!SecondaryDataSourceFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private SecondaryDataSourceFactory(LauncherModule module, Provider<ComponentBuilderContract> builder) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || builder != null) {
            this.module = module;
            this.builder = builder;
        } else {
            throw new AssertionError();
        }
    }

    public static Factory<ComponentContract> create(LauncherModule module, Provider<ComponentBuilderContract> builder) {
        return new SecondaryDataSourceFactory(module, builder);
    }

    @Override
    public final ComponentContract get() {
        // The builder is resolved on every call, and a null from provideComponent fails Dagger's
        // check with the given message instead of reaching the caller.
        return (ComponentContract) Preconditions.checkNotNull(LauncherModule.provideComponent((ComponentBuilderContract) this.builder.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
