package unnamed;

import android.support.annotation.NonNull;

/**
 * Hands an onboarding page's journey, as the page received it, to the page's graph.
 */
public final class JourneyModule {
    @NonNull
    final OnboardingJourney journey;

    public JourneyModule(@NonNull OnboardingJourney journey) {
        this.journey = journey;
    }
}
