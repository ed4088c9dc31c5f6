/*
 * Shared base for onboarding step presenters: it holds the view listener, the journey state and
 * the pager, and subclasses supply the page state and the journey to persist. onStart pushes the
 * subclass's page state to the view, and saveState writes the subclass-adjusted journey into a
 * Bundle, so each subclass decides what gets saved.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

public abstract class BaseOnboardingPresenter implements BaseView {
    @NonNull
    final OnboardingJourney currentJourney;
    @NonNull
    OnboardingPager router;
    @NonNull
    private final OnboardingContracts.ActionListener view;

    @NonNull
    protected abstract OnboardingViews.PageState createStepResult();

    @NonNull
    protected abstract OnboardingJourney adjustJourney(OnboardingJourney onboardingJourney);

    public BaseOnboardingPresenter(@NonNull OnboardingContracts.ActionListener view, @NonNull OnboardingJourney currentJourney, @NonNull OnboardingPager router) {
        this.view = view;
        this.currentJourney = currentJourney;
        this.router = router;
    }

    @CallSuper
    public final void saveState(@NonNull Bundle state) {
        // Subclasses decide through adjustJourney whether the saved journey differs from
        // currentJourney; the method is final, so every subclass saves under this same key.
        state.putParcelable("onboarding_journey", adjustJourney(this.currentJourney));
    }

    @CallSuper
    public void onStart() {
        this.view.onAction(createStepResult());
    }

    @CallSuper
    public void onStop() {
    }
}
