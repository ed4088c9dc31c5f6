/*
 * Provides a LoggerContext built from the module's activity and the Navigator returned by the
 * injected provider. Each get() constructs a new LoggerContext.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory class that provides instances of {@link LoggerContext}.
 *
 */
public final class SessionProviderFactory implements Factory<LoggerContext> {
    private static final boolean assertionsOff;

    static {
        assertionsOff = !SessionProviderFactory.class.desiredAssertionStatus();
    }

    private final Provider<Navigator> settingsProvider;
    private final OnboardingModule module;

    private SessionProviderFactory(OnboardingModule module, Provider<Navigator> settingsProvider) {
        // With assertions enabled, a null module or Navigator provider fails at construction
        // rather than later in get().
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;

        if (!assertionsOff && (settingsProvider == null)) {
            throw new AssertionError();
        }
        this.settingsProvider = settingsProvider;
    }

    public static Factory<LoggerContext> create(OnboardingModule module, Provider<Navigator> settingsProvider) {
        return new SessionProviderFactory(module, settingsProvider);
    }

    @Override
    public LoggerContext get() {
        // settingsProvider.get() runs on every call, so each new LoggerContext receives whatever
        // Navigator the provider returns at that moment.
        return Preconditions.checkNotNull(new LoggerContext(module.activity, settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
