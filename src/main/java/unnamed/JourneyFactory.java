/*
 * Supplies the OnboardingJourney held in a JourneyModule through the InjectionFactory interface.
 * get reads the module's journey field on every call, so a later change to that field is seen by
 * the next call.
 */
package unnamed;

/**
 * A {@link InjectionFactory} implementation that provides the journey held by a {@link JourneyModule}.
 */
public final class JourneyFactory implements InjectionFactory<OnboardingJourney> {

    private static final boolean assertionsDisabled;

    static {
        // True when assertions are off, which skips the constructor's null check on the module.
        assertionsDisabled = (JourneyFactory.class).desiredAssertionStatus() ? (false) : (true);
    }

    private final JourneyModule module;

    private JourneyFactory(JourneyModule module) {
        if (!assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
    }

    public static InjectionFactory<OnboardingJourney> create(JourneyModule module) {
        return new JourneyFactory(module);
    }

    @Override
    public final OnboardingJourney get() {
        return (OnboardingJourney) Preconditions.checkNotNull(module
                        .journey, "Cannot return null from a non-@Nullable @Provides method");
    }
}
