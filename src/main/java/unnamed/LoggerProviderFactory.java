/*
 * Supplies the OnboardingFlowController for an OnboardingModule. Each get() calls
 * OnboardingFlowController.getOrCreate with the module's activity and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory class that provides instances of {@link OnboardingFlowController}.
 *
 */
public final class LoggerProviderFactory implements Factory<OnboardingFlowController> {
    private static final boolean assertionsOff;

    static {
        assertionsOff = !LoggerProviderFactory.class.desiredAssertionStatus();
    }

    private final OnboardingModule module;

    private LoggerProviderFactory(OnboardingModule module) {
        // Skipped unless assertions are enabled. A null module would otherwise fail in get() with
        // NullPointerException when module.activity is read.
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<OnboardingFlowController> create(OnboardingModule module) {
        return new LoggerProviderFactory(module);
    }

    @Override
    public OnboardingFlowController get() {
        // module.activity is read at each get() rather than at construction, so the current value
        // of that field is used every time.
        return Preconditions.checkNotNull(OnboardingFlowController.getOrCreate(module.activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
