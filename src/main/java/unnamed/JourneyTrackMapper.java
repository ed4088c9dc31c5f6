package unnamed;

import io.reactivex.functions.Function;

import unnamed.OnboardingEvent.OnboardingAction;
import unnamed.OnboardingEvent.OnboardingPage;

/**
 * The end of a journey as the onboarding's tracking sees it: the end page is reached by going on
 * with the artists chosen, or by skipping them when none were.
 */
public final class JourneyTrackMapper implements Function<OnboardingJourney, OnboardingEvent> {
    @Override
    public OnboardingEvent apply(OnboardingJourney journey) {
        OnboardingAction action = journey.getArtistIds().isEmpty() ? OnboardingAction.SKIP : OnboardingAction.NEXT;
        return OnboardingEvent.of(action, OnboardingPage.END);
    }
}
