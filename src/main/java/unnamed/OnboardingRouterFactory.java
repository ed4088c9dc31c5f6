/*
 * Creates the LoadingView for the router step by resolving the view listener, the journey and the
 * pager from their providers and handing them to RouterModule.provideLoadingView. Construction
 * only stores the module and providers, after null checks that throw AssertionError when
 * assertions are enabled. Nothing is resolved until get is called.
 */
package unnamed;

import javax.inject.Provider;

public final class OnboardingRouterFactory implements InjectionFactory<OnboardingContracts.LoadingView> {
    private static final boolean $assertionsOff;
    private final Provider<OnboardingJourney> journey;
    private final RouterModule module;
    private final Provider<OnboardingPager> router;
    private final Provider<OnboardingContracts.ViewListener> view;

    static {
        boolean z = false;
        if (!OnboardingRouterFactory.class.desiredAssertionStatus()) {
            z = true;
        }
        $assertionsOff = z;
    }

    /**
     * Parameters arrive as module, view, journey, router, and create forwards them in that same
     * order.
     */
    private OnboardingRouterFactory(RouterModule module, Provider<OnboardingContracts.ViewListener> view, Provider<OnboardingJourney> journey, Provider<OnboardingPager> router) {
        if (!($assertionsOff || module != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || view != null)) {
            throw new AssertionError();
        } else if (!($assertionsOff || journey != null)) {
            throw new AssertionError();
        } else if ($assertionsOff || router != null) {
            this.module = module;
            this.view = view;
            this.journey = journey;
            this.router = router;
        } else {
            throw new AssertionError();
        }
    }

    public static InjectionFactory<OnboardingContracts.LoadingView> create(RouterModule module, Provider<OnboardingContracts.ViewListener> view, Provider<OnboardingJourney> journey, Provider<OnboardingPager> router) {
        return new OnboardingRouterFactory(module, view, journey, router);
    }

    @Override
    public final OnboardingContracts.LoadingView get() {
        // A LoadingView is requested on each get call; the check turns a null from
        // provideLoadingView into a failure with the stated message.
        return (OnboardingContracts.LoadingView) Preconditions.checkNotNull(RouterModule.provideLoadingView((OnboardingContracts.ViewListener) this.view.get(), (OnboardingJourney) this.journey.get(), (OnboardingPager) this.router.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
