/*
 * Presenter for the final onboarding step. On start it reports page 3 to the view, and for a
 * journey that is not required it starts the flow controller's save-and-track chain and marks the
 * journey modified. It then waits for the controller's step subject to emit 2. The modified flag
 * makes saveState persist the journey as completed, and onStop disposes only the step
 * subscription.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class OnboardingPresenter extends BaseOnboardingPresenter implements OnboardingContracts.ScreenView {
    @NonNull
    final AlarmHelper analytics;
    private boolean journeyModified = false;
    @NonNull
    final PlaybackPreferences preferences;
    private Disposable playSubscription;
    @NonNull
    final PercentageProvider settings;
    @NonNull
    private final OnboardingFlowController interactor;

    @Override
    @NonNull
    protected final OnboardingJourney adjustJourney(OnboardingJourney journey) {
        // After onStart has run for a non-required journey, the saved journey is rebuilt with
        // completed set; otherwise it is saved unchanged.
        if (this.journeyModified) {
            return journey.toBuilder().setCompleted(true).build();
        }
        return journey;
    }

    public OnboardingPresenter(@NonNull OnboardingContracts.ActionHandler view, @NonNull OnboardingJourney currentJourney, @NonNull OnboardingPager router, @NonNull OnboardingFlowController interactor, @NonNull AlarmHelper analytics, @NonNull PlaybackPreferences preferences, @NonNull PercentageProvider settings) {
        super(view, currentJourney, router);
        this.interactor = interactor;
        this.analytics = analytics;
        this.preferences = preferences;
        this.settings = settings;
    }

    @Override
    @NonNull
    protected final OnboardingViews.PageState createStepResult() {
        // Page index 3 is what the base onStart sends to the view when this step starts.
        return ((OnboardingViews.PageState) null).forPage(3).build();
    }

    @Override
    public final void onStart() {
        super.onStart();
        OnboardingJourney journey = super.currentJourney;
        // The flow controller work runs only for journeys that are not required; it is subscribed
        // on the io scheduler, where the journey's result is handed to the server first.
        if (!journey.isRequired()) {
            OnboardingFlowController onboardingFlowController = this.interactor;
            // The disposable is held in the controller's disposables, not in a field here, so this
            // presenter's onStop does not dispose it.
            onboardingFlowController.disposables.add(Observable.just(journey).subscribeOn(Schedulers.io()).doOnNext(new JourneySaver()).map(new JourneyTrackMapper()).compose(new RxUtils.ErrorTransformer<OnboardingEvent>()).doOnNext(onboardingFlowController.eventListener).ignoreElements().subscribe(new OnboardingFlowController.FirstStepAction(onboardingFlowController)));
            // Set right after subscribing rather than on completion, so a saveState made before
            // the chain finishes already marks the journey completed.
            this.journeyModified = true;
        }
        // Waits until the flow reaches step 2, then schedules the alarms, plays the user's flow and
        // leaves the end page, the last step of the pager.
        this.playSubscription = this.interactor.stepSubject.filter(Functions.equalsWith(2)).take(1).ignoreElements().subscribe(new Action() {
            public final void run() {
                OnboardingPresenter onboardingPresenter = OnboardingPresenter.this;
                onboardingPresenter.analytics.schedule();
                // The returned playback stream is subscribed with no callbacks, so its outcome is
                // not observed here.
                onboardingPresenter.preferences.playPreview(onboardingPresenter.settings.provide(), new PlayOptions(), false).subscribe();
                ((BaseOnboardingPresenter) onboardingPresenter).router.goToStep(3, onboardingPresenter.currentJourney);
            }
        });
    }

    @Override
    public final void onStop() {
        super.onStop();
        // playSubscription is assigned only in onStart, so onStop must follow an onStart call or
        // this dereference fails.
        this.playSubscription.dispose();
    }
}
