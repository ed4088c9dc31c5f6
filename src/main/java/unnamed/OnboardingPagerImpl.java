/*
 * Navigates the onboarding by replacing a single tagged page fragment in the activity's container,
 * and reports each move to the tracker. Pages are indexed 0 intro, 1 choice, 2 artists and 3 end.
 * goToStep takes the index of the page being left and shows the next one, skipToStep jumps to the
 * end, and start shows the intro with a default journey. Back and cancel act only on the artists
 * page, popping the back stack to return to the choice page. finish sends a log request rather
 * than changing pages.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.garlemex.feature.onboarding.OnboardingActivity;

import deezer.android.app.R;
import unnamed.OnboardingEvent.OnboardingAction;
import unnamed.OnboardingEvent.OnboardingPage;

public final class OnboardingPagerImpl implements OnboardingPager {
    @NonNull
    private OnboardingActivity activity;
    @NonNull
    private OnboardingTracker tracker;
    @NonNull
    private LoggerContext logger;

    public OnboardingPagerImpl(@NonNull final OnboardingActivity activity,
                               @NonNull final OnboardingTracker tracker,
                               @NonNull final LoggerContext logger) {
        this.activity = activity;
        this.tracker = tracker;
        this.logger = logger;
    }

    private void showPage(final int pageIndex, @NonNull final OnboardingJourney journey) {
        OnboardingPageFragment page;
        // Only the intro's transaction stays off the back stack; every later page can be popped.
        boolean addToBackStack = true;
        switch (pageIndex) {
            case 0:
                page = new IntroPageFragment();
                addToBackStack = false;
                break;
            case 1:
                page = new ChoicePageFragment();
                break;
            case 2:
                page = new ArtistsPageFragment();
                break;
            case 3:
                page = new EndPageFragment();
                break;
            default:
                // Indices outside 0 to 3 throw before any transaction starts.
                throw new IllegalArgumentException("Unknown page " + pageIndex);
        }

        // Existing arguments are kept, and the journey is added to them under
        // "onboarding_journey".
        final Bundle arguments = page.getArguments();
        final Bundle pageArguments = arguments != null ? arguments : new Bundle();
        pageArguments.putParcelable("onboarding_journey", journey);

        page.setArguments(pageArguments);

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // The previous page is removed in the same transaction, so the container holds one tagged
        // page at a time.
        final Fragment currentPage = fm.findFragmentByTag("onboarding_currentpage");

        // Both branches add the new page under the same tag; the only difference is removing the
        // old page.
        if (currentPage != null) {
            transaction = transaction.remove(currentPage);
            transaction.add(R.id.onboarding_fragment_container, page, "onboarding_currentpage");
        } else {
            transaction.add(R.id.onboarding_fragment_container, page, "onboarding_currentpage");
        }

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        // commit runs asynchronously, so getCurrentPage may still return the old page right after
        // this call.
        transaction.commit();

        tracker.trackPage(pageIndex);
    }

    private void popArtistPage() {
        final OnboardingPageFragment page = getCurrentPage();
        // Back and cancel do nothing unless the artists page is shown. Then popping reverses its
        // transaction, which restores the choice page; this is tracked as a BACK event and a
        // display of page 1.
        if (page instanceof ArtistsPageFragment) {
            activity.getSupportFragmentManager().popBackStack();
            tracker.trackEvent(OnboardingAction.BACK);
            tracker.trackPage(1);
        }
    }

    @Nullable
    private OnboardingPageFragment getCurrentPage() {
        return (OnboardingPageFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("onboarding_currentpage");
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    @Override
    public final void finish() {
        // Builds a log request with its flags set to 32768 and sends it through an event logger
        // made from the stored context and config; the current page stays in place.
        final LoggerContext loggerContext = logger;
        final LogRequest.LogRequestBuilder builder = new LogRequest.LogRequestBuilder();
        ((BaseLogRequestBuilder) builder).flags = 32768;
        final LogRequest request = builder.build();
        EventLoggerBuilder.create(loggerContext.context, loggerContext.config).withRequest(request).send();
    }

    @Override
    public final void goToStep(final int previousPageIndex, @NonNull final OnboardingJourney journey) {
        // The argument is the page being left. 0 and 1 post a NEXT event for that page directly on
        // the tracker's bus, 2 tracks NEXT for the artists page, and 3 ends the flow instead of
        // showing a page.
        switch (previousPageIndex) {
            case 0: {
                final OnboardingTracker tracker = this.tracker;
                final OnboardingEvent event = OnboardingEvent.of(OnboardingAction.NEXT, OnboardingPage.INTRO);
                tracker.eventBus.post(event);
                showPage(1, journey);
                break;
            }
            case 1: {
                final OnboardingTracker tracker = this.tracker;
                final OnboardingEvent event = OnboardingEvent.of(OnboardingAction.NEXT, OnboardingPage.CHOICE);
                tracker.eventBus.post(event);
                showPage(2, journey);
                break;
            }
            case 2:
                this.tracker.trackEvent(OnboardingAction.NEXT);
                showPage(3, journey);
                break;
            case 3:
                finish();
                break;
            default:
                // Any other index throws before anything is tracked.
                throw new IllegalArgumentException("Unknown step " + previousPageIndex);
        }
    }

    @Override
    public final void skipToStep(final OnboardingJourney journey) {
        // SKIP is always recorded against the artists page, whatever page is shown.
        this.tracker.trackEvent(OnboardingAction.SKIP);
        showPage(3, journey);
    }

    @Override
    public final void start() {
        // Starts from a fresh default journey that is not required, is completed and has no
        // artists.
        showPage(0, OnboardingJourney.createDefault());
    }

    @Override
    public final void onBack() {
        popArtistPage();
    }

    @Override
    public final void refreshArtists() {
        final OnboardingPageFragment page = getCurrentPage();
        if (page instanceof ArtistsPageFragment) {
            ArtistsPageFragment artistPage = (ArtistsPageFragment) page;
            // The refresh is skipped while the artists page has no journey view.
            if (artistPage.journeyView != null) {
                artistPage.journeyView.refresh();
            }
        }
    }

    @Override
    public final void onCancel() {
        popArtistPage();
    }
}
