/*
 * Generic Dagger Factory that hands out the view stored in a ViewModule, for any view type that is
 * also an OnboardingContracts.ActionListener.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation that provides the view/listener held by a {@link ViewModule}.
 *
 * @param <V> the type of the binding
 */
public final class ModuleViewFactory<V extends OnboardingContracts.ActionListener> implements Factory<V> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off; a null module is then accepted here and only fails once
        // get dereferences it.
        assertionsDisabled = (ModuleViewFactory.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final ViewModule<V> module;

    private ModuleViewFactory(ViewModule<V> module) {
        if (!assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
    }

    public static <V extends OnboardingContracts.ActionListener> Factory<V> create(ViewModule<V> module) {
        return new ModuleViewFactory<>(module);
    }

    @Override
    public final V get() {
        // Dagger's checkNotNull throws NullPointerException with this message if the module's view
        // field is null.
        return Preconditions.checkNotNull(module.view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
