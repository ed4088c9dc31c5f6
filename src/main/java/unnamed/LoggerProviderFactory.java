package unnamed;

/**
 * Factory class that provides instances of {@link OnboardingFlowController}.
 *
 */
public final class LoggerProviderFactory implements fdc<OnboardingFlowController> {
    /**
     * The null check on the module runs only when assertions are enabled.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = !LoggerProviderFactory.class.desiredAssertionStatus();
    }

    private final ActivityModule module;

    private LoggerProviderFactory(ActivityModule module) {
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static fdc<OnboardingFlowController> create(ActivityModule module) {
        return new LoggerProviderFactory(module);
    }

    @Override
    public OnboardingFlowController get() {
        // Reuse across calls depends on getOrCreate for the module's activity, not on this
        // factory, which keeps nothing between calls.
        return fde.a(OnboardingFlowController.getOrCreate(module.activity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
