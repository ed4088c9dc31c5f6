/*
 * Factory for the welcome screen's logger context. Each get builds a new LoggerContext from the
 * module's context and a navigator fetched from the provider.
 */
package unnamed;

import javax.inject.Provider;

public final class ViewModelProvider implements InjectionFactory<LoggerContext> {
    private final FlowWelcomeModule module;
    private final Provider<Navigator> trackingClientProvider;

    private ViewModelProvider(FlowWelcomeModule module, Provider<Navigator> trackingClientProvider) {
        assert module != null;
        this.module = module;
        assert trackingClientProvider != null;
        this.trackingClientProvider = trackingClientProvider;
    }

    public static InjectionFactory<LoggerContext> create(FlowWelcomeModule module, Provider<Navigator> trackingClientProvider) {
        return new ViewModelProvider(module, trackingClientProvider);
    }

    @Override
    public final LoggerContext get() {
        // The navigator provider is asked on every get. A constructor call never yields null, so
        // this check cannot fail.
        return (LoggerContext) Preconditions.checkNotNull(new LoggerContext(this.module.context, trackingClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
