/*
 * Wraps the SessionStore from its provider in a new DefaultSessionHandler at every get(); the
 * constructor checks arguments only when assertions are on, then stores them.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesSessionHandlerFactory implements Factory<SessionHandler> {
    private static final boolean assertionsDisabled;
    private final SessionHandlerModule module;
    private final Provider<SessionStore> sessionStorageProvider;

    private ProvidesSessionHandlerFactory(SessionHandlerModule sessionHandlerModule, Provider<SessionStore> provider) {
        if (!assertionsDisabled && sessionHandlerModule == null) {
            throw new AssertionError();
        }
        module = sessionHandlerModule;
        // A null provider passes when assertions are off and then throws NullPointerException on
        // the first get().
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        sessionStorageProvider = provider;
    }

    public static Factory<SessionHandler> create(SessionHandlerModule sessionHandlerModule, Provider<SessionStore> provider) {
        return new ProvidesSessionHandlerFactory(sessionHandlerModule, provider);
    }

    @Override
    public final SessionHandler get() {
        // The store is fetched anew per call, so whether handlers share one store depends on the
        // provider passed to create().
        return Preconditions.checkNotNull(new DefaultSessionHandler(sessionStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        assertionsDisabled = !ProvidesSessionHandlerFactory.class.desiredAssertionStatus();
    }
}
