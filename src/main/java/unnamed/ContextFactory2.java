/*
 * Provides an EventLoggerBuilder, which AppModule.createEventLogger builds from the Context the
 * injected provider supplies. Each get builds one and nothing is cached; the module is kept but
 * get never reads it.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory2 implements InjectionFactory<EventLoggerBuilder> {

    /**
     * Computed once at class load; when true, the null checks below are bypassed, so a null
     * contextProvider is stored and only fails when get calls it.
     */
    private static final boolean assertionsOff;
    private final AppModule module;
    private final Provider<Context> contextProvider;

    static {
        boolean disabled;
        if (!ContextFactory2.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    private ContextFactory2(AppModule module, Provider<Context> contextProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && contextProvider == null) {
                throw new AssertionError();
            } else {
                this.contextProvider = contextProvider;
            }
        }
    }

    public static InjectionFactory<EventLoggerBuilder> create(AppModule module, Provider<Context> contextProvider) {
        return new ContextFactory2(module, contextProvider);
    }

    @Override
    public final EventLoggerBuilder get() {
        // The provider is asked for a Context on every call, so the provider alone decides whether
        // the same Context is reused.
        return Preconditions.checkNotNull(AppModule.createEventLogger(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
