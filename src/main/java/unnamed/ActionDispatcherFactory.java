/*
 * Provides ActionDispatcher instances. Each get pulls an Action2 from the injected provider, hands
 * it to ActionModule.createDispatcher and rejects a null result. The stored module is only
 * null-checked at construction, because get calls the static method.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActionDispatcherFactory implements Factory<ActionDispatcher> {
    /**
     * Set once at class load from desiredAssertionStatus; when true, the constructor skips its
     * null checks and stores any null argument as given.
     */
    private static final boolean assertionsOff;
    private final ActionModule module;
    private final Provider<Action2> actionProvider;

    static {
        boolean disabled;
        if (!ActionDispatcherFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private ActionDispatcherFactory(ActionModule module, Provider<Action2> actionProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && actionProvider == null) {
                throw new AssertionError();
            } else {
                this.actionProvider = actionProvider;
            }
        }
    }

    public static Factory<ActionDispatcher> create(ActionModule module, Provider<Action2> actionProvider) {
        return new ActionDispatcherFactory(module, actionProvider);
    }

    @Override
    public final ActionDispatcher get() {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(ActionModule.createDispatcher(this.actionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
