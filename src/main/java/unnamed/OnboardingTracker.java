/*
 * Turns page displays and user actions into OnboardingEvent values and posts them on an event bus.
 * Page indices map to pages in the same 0 to 3 order that the pager uses.
 */
package unnamed;

import android.support.annotation.NonNull;

import unnamed.OnboardingEvent.OnboardingAction;
import unnamed.OnboardingEvent.OnboardingPage;

public final class OnboardingTracker {
    @NonNull
    final EventBus2 eventBus;

    public OnboardingTracker(@NonNull final EventBus2 onboarding) {
        this.eventBus = onboarding;
    }

    /**
     * Tracks the display of the page at the given index.
     *
     * @param pageIndex : index of the displayed page
     */
    public final void trackPage(final int pageIndex) {
        OnboardingPage page;
        switch (pageIndex) {
            case 0:
                page = OnboardingPage.INTRO;
                break;
            case 1:
                page = OnboardingPage.CHOICE;
                break;
            case 2:
                page = OnboardingPage.ARTISTS;
                break;
            case 3:
                page = OnboardingPage.END;
                break;
            default:
                throw new IllegalArgumentException("Unknown page " + pageIndex);
        }

        // Each call posts one DISPLAY event; an unknown index throws before anything is posted.
        this.eventBus.post(OnboardingEvent.of(OnboardingAction.DISPLAY, page));
    }

    final void trackEvent(OnboardingAction action) {
        // The page is fixed to ARTISTS for every action, whatever page is shown.
        final OnboardingEvent value = OnboardingEvent.of(action, OnboardingPage.ARTISTS);
        this.eventBus.post(value);
    }
}
