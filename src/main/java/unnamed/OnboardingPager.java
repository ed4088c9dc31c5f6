/*
 * Navigation operations for the onboarding pages: start, move or skip between steps, go back,
 * cancel, refresh the artists and finish.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface OnboardingPager {
    void onBack();

    void refreshArtists();

    void onCancel();

    void finish();

    void skipToStep(final OnboardingJourney journey);

    void goToStep(final int step, @NonNull final OnboardingJourney journey);

    void start();
}
