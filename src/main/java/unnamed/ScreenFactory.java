/*
 * Provides a Screen by calling AppModule.createScreen with a product repository, a purchase
 * source, a reload event and an event logger builder, each pulled from its provider on every get.
 * Nothing is cached here, so each Screen gets whatever its providers return at that moment. The
 * module is stored, but get calls the static method and never reads it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<Screen> {
    /**
     * One flag for the class, read at load time; when assertions are disabled, all five
     * constructor null checks are skipped.
     */
    private static final boolean assertionsOff;
    private final AppModule module;
    private final Provider<ProductRepository> requestProvider;
    private final Provider<PurchaseSource> serviceProvider;
    private final Provider<ReloadEvent> settingsProvider;
    private final Provider<EventLoggerBuilder> contextProvider;

    static {
        boolean disabled;
        if (!ScreenFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }

        assertionsOff = disabled;
    }

    /**
     * Checks run in parameter order, so with assertions on, the first null argument raises the
     * AssertionError and the factory is not built.
     */
    private ScreenFactory(AppModule module, Provider<ProductRepository> requestProvider, Provider<PurchaseSource> serviceProvider, Provider<ReloadEvent> settingsProvider, Provider<EventLoggerBuilder> contextProvider) {
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if (!assertionsOff && requestProvider == null) {
                throw new AssertionError();
            } else {
                this.requestProvider = requestProvider;
                if (!assertionsOff && serviceProvider == null) {
                    throw new AssertionError();
                } else {
                    this.serviceProvider = serviceProvider;
                    if (!assertionsOff && settingsProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.settingsProvider = settingsProvider;
                        if (!assertionsOff && contextProvider == null) {
                            throw new AssertionError();
                        } else {
                            this.contextProvider = contextProvider;
                        }
                    }
                }
            }
        }
    }

    public static Factory<Screen> create(AppModule module, Provider<ProductRepository> requestProvider, Provider<PurchaseSource> serviceProvider, Provider<ReloadEvent> settingsProvider, Provider<EventLoggerBuilder> contextProvider) {
        return new ScreenFactory(module, requestProvider, serviceProvider, settingsProvider, contextProvider);
    }

    @Override
    public final Screen get() {
        // The providers are called left to right in argument order, so one provider's side effects
        // happen before the next is called. A null Screen triggers the NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(AppModule.createScreen(this.requestProvider.get(), this.serviceProvider.get(), this.settingsProvider.get(), this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
