/*
 * Builds a ScreenView on every get() by pulling one value from each of seven providers and passing
 * them to ScreenModule.provideScreenView. A null result is rejected with NullPointerException. The
 * constructor only stores the module and the providers, checking each for null when assertions are
 * enabled. create() is the only way to obtain an instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory class that provides instances of {@link OnboardingContracts.ScreenView}.
 */
public final class InjectorProviderFactory implements Factory<OnboardingContracts.ScreenView> {
    /**
     * True when assertions are disabled for this class. In that case the null checks are skipped,
     * and a null provider surfaces instead as a NullPointerException when get() calls it.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = !InjectorProviderFactory.class.desiredAssertionStatus();
    }

    private final ScreenModule module;
    private final Provider<OnboardingContracts.ActionHandler> actionHandlerProvider;
    private final Provider<OnboardingJourney> journeyProvider;
    private final Provider<OnboardingPager> pagerProvider;
    private final Provider<OnboardingFlowController> flowControllerProvider;
    private final Provider<AlarmHelper> alarmHelperProvider;
    private final Provider<PercentageProvider> percentageProvider;
    private final Provider<ComponentContract> componentProvider;

    private InjectorProviderFactory(ScreenModule module, Provider<OnboardingContracts.ActionHandler> actionHandlerProvider, Provider<OnboardingJourney> journeyProvider, Provider<OnboardingPager> pagerProvider, Provider<OnboardingFlowController> flowControllerProvider, Provider<AlarmHelper> alarmHelperProvider, Provider<PercentageProvider> percentageProvider, Provider<ComponentContract> componentProvider) {

        // Checks run in parameter order, so with assertions on, the first null argument stops
        // construction and the later arguments are never examined.
        if (!assertionsOff && (module == null)) {
            throw new AssertionError();
        }
        this.module = module;

        if (!assertionsOff && (actionHandlerProvider == null)) {
            throw new AssertionError();
        }
        this.actionHandlerProvider = actionHandlerProvider;

        if (!assertionsOff && (journeyProvider == null)) {
            throw new AssertionError();
        }
        this.journeyProvider = journeyProvider;

        if (!assertionsOff && (pagerProvider == null)) {
            throw new AssertionError();
        }
        this.pagerProvider = pagerProvider;

        if (!assertionsOff && (flowControllerProvider == null)) {
            throw new AssertionError();
        }
        this.flowControllerProvider = flowControllerProvider;

        if (!assertionsOff && (alarmHelperProvider == null)) {
            throw new AssertionError();
        }
        this.alarmHelperProvider = alarmHelperProvider;

        if (!assertionsOff && (percentageProvider == null)) {
            throw new AssertionError();
        }
        this.percentageProvider = percentageProvider;

        if (!assertionsOff && (componentProvider == null)) {
            throw new AssertionError();
        }
        this.componentProvider = componentProvider;
    }

    public static Factory<OnboardingContracts.ScreenView> create(ScreenModule module, Provider<OnboardingContracts.ActionHandler> actionHandlerProvider, Provider<OnboardingJourney> journeyProvider, Provider<OnboardingPager> pagerProvider, Provider<OnboardingFlowController> flowControllerProvider, Provider<AlarmHelper> alarmHelperProvider, Provider<PercentageProvider> percentageProvider, Provider<ComponentContract> componentProvider) {
        return new InjectorProviderFactory(module, actionHandlerProvider, journeyProvider, pagerProvider, flowControllerProvider, alarmHelperProvider, percentageProvider, componentProvider);
    }

    @Override
    public OnboardingContracts.ScreenView get() {
        // Java evaluates arguments left to right, so the providers are queried in this order; if
        // one throws, the later ones are not called. Nothing is cached, so every get() queries all
        // seven providers again.
        return Preconditions.checkNotNull(ScreenModule.provideScreenView(actionHandlerProvider.get(),
                journeyProvider.get(), pagerProvider.get(),
                flowControllerProvider.get(), alarmHelperProvider.get(),
                percentageProvider.get(), componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
