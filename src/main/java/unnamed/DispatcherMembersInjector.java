/*
 * Fills the dispatcher field of a DispatchTarget with an ActionDispatcher from its provider.
 * InjectorComponent creates it over the ActionDispatcherFactory chain and calls injectMembers from
 * inject.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatcherMembersInjector implements MembersInjector<DispatchTarget> {
    /**
     * Read once from the class; when assertions are off, a null provider passes the constructor,
     * and injectMembers then throws on get instead.
     */
    private static final boolean assertionsOff;
    private final Provider<ActionDispatcher> dispatcherProvider;

    static {
        boolean disabled;
        if (!DispatcherMembersInjector.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private DispatcherMembersInjector(Provider<ActionDispatcher> dispatcherProvider) {
        if (!assertionsOff && dispatcherProvider == null) {
            throw new AssertionError();
        } else {
            this.dispatcherProvider = dispatcherProvider;
        }
    }

    public static MembersInjector<DispatchTarget> create(Provider<ActionDispatcher> dispatcherProvider) {
        return new DispatcherMembersInjector(dispatcherProvider);
    }

    @Override
    public final void injectMembers(DispatchTarget target) {
        // A null target is rejected with an explicit message before the provider is asked for
        // anything.
        if (target == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            target.dispatcher = this.dispatcherProvider.get();
        }
    }
}
