package unnamed;

import android.support.annotation.NonNull;

/**
 * The intro page's module: it holds the page, which listens to its presenter, and builds the
 * presenter that moves the flow on.
 */
public final class RouterModule {
    @NonNull
    final OnboardingContracts.ViewListener view;

    public RouterModule(@NonNull OnboardingContracts.ViewListener view) {
        this.view = view;
    }

    static OnboardingContracts.LoadingView provideLoadingView(OnboardingContracts.ViewListener view, OnboardingJourney journey, OnboardingPager router) {
        return new PassthroughPresenter(view, journey, router);
    }
}
