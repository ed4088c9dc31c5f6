/*
 * Onboarding loading presenter that does no work of its own. showSpinner() hands control to the
 * router at step 0 with the held journey, adjustJourney() keeps the journey as it is, and the step
 * result is a bare page-0 state.
 */
package unnamed;

import android.support.annotation.NonNull;

import unnamed.OnboardingViews.PageState;

/**
 * Presenter that forwards the unchanged journey to step 0.
 */
public final class PassthroughPresenter extends BaseOnboardingPresenter implements OnboardingContracts.LoadingView {

    public PassthroughPresenter(@NonNull OnboardingContracts.ViewListener view, @NonNull OnboardingJourney journey, @NonNull OnboardingPager router) {
        super(view, journey, router);
    }

    @NonNull
    @Override
    protected final OnboardingJourney adjustJourney(OnboardingJourney journey) {
        return journey; //No adjustment needed
    }

    @Override
    public final void showSpinner() {
        this.router.goToStep(0, this.currentJourney); //Passthrough
    }

    @NonNull
    @Override
    protected final PageState createStepResult() {
        // No offset is set, unlike the page-1 state used by the track selection presenter.
        return PageState.forPage(0).build();
    }
}
