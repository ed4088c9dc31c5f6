/*
 * Dagger factory that builds a ComponentContract by passing the builder provider's instance to
 * ViewModule.provideComponent on each get call. The static block records whether assertions are
 * off for this class, and the constructor's null checks throw AssertionError only when assertions
 * are enabled.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentContractFactory implements Factory<ComponentContract> {
    private static final boolean $assertionsOff;
    private final Provider<ComponentBuilderContract> builder;
    private final ViewModule module;

    static {
        boolean z = false;
        // desiredAssertionStatus is false unless assertions were enabled for this class, so the
        // flag is usually true and the checks below are skipped.
        if (!ComponentContractFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    private ComponentContractFactory(ViewModule module, Provider<ComponentBuilderContract> builder) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || builder != null) {
            this.module = module;
            this.builder = builder;
        } else {
            throw new AssertionError();
        }
    }

    public static Factory<ComponentContract> create(ViewModule module, Provider<ComponentBuilderContract> builder) {
        return new ComponentContractFactory(module, builder);
    }

    @Override
    public final ComponentContract get() {
        // A component is requested on every get call; a null result fails the check with the given
        // message instead of being returned.
        return (ComponentContract) Preconditions.checkNotNull(ViewModule.provideComponent((ComponentBuilderContract) this.builder.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
