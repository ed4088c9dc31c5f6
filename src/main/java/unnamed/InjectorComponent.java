/*
 * Small injection graph for DispatchTarget. The builder requires an ActionModule, and initialize
 * chains ModuleActionFactory into ActionDispatcherFactory into DispatcherMembersInjector; inject
 * then hands the target to that members injector. None of these providers caches, so each inject
 * builds a new ActionDispatcher around the module's current action.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectorComponent implements Injector<DispatchTarget> {
    private static final boolean assertionsOff;
    private Provider<Action2> actionProvider;
    private Provider<ActionDispatcher> dispatcherProvider;
    private MembersInjector<DispatchTarget> membersInjector;

    static {
        boolean disabled;
        if (!InjectorComponent.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private InjectorComponent(InjectorComponent.ComponentBuilder builder) {
        if (!assertionsOff && builder == null) {
            throw new AssertionError();
        } else {
            this.initialize(builder);
        }
    }

    public static InjectorComponent.ComponentBuilder builder() {
        return new InjectorComponent.ComponentBuilder();
    }

    /**
     * The order matters: each provider takes the one created on the line before, so reordering
     * these lines would pass a null field along.
     */
    private void initialize(final InjectorComponent.ComponentBuilder builder) {
        this.actionProvider = ModuleActionFactory.create(builder.module);
        this.dispatcherProvider = ActionDispatcherFactory.create(builder.module, this.actionProvider);
        this.membersInjector = DispatcherMembersInjector.create(this.dispatcherProvider);
    }

    public final void inject(DispatchTarget target) {
        this.membersInjector.injectMembers(target);
    }

    public static final class ComponentBuilder {
        ActionModule module;

        private ComponentBuilder() {
        }

        /**
         * Only the module is required, and this check fails at build time rather than later inside
         * a provider.
         */
        public final Injector build() {
            if (this.module == null) {
                throw new IllegalStateException(ActionModule.class.getCanonicalName() + " must be set");
            } else {
                return new InjectorComponent(this);
            }
        }
    }
}
