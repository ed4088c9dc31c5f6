/*
 * Base fragment for onboarding pages with three shared behaviours: reading the page's
 * OnboardingJourney from saved state or arguments, applying a PageState to the host activity's
 * views, and picking enter and exit animations. Subclasses choose the open and close style through
 * getTransitionType. Fade transitions ignore it, and other transits use the default. onAction
 * assumes the fragment is attached to an OnboardingActivity and animates the progress bar toward
 * the state's offset.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.garlemex.android.ui.widget.OnboardingProgressView;
import com.garlemex.feature.onboarding.OnboardingActivity;

/**
 * Base fragment for onboarding.
 * <p>
 * Provide transition animations and journey retriever for all pages fragments.
 * <p>
 * {@see AnimationFactory}
 */
public abstract class OnboardingPageFragment extends Fragment implements OnboardingContracts.ActionListener {

    /**
     * Retrieves the assigned {@link OnboardingJourney} from the {@param state}, falling back to the arguments.
     *
     * @param state previously saved state
     * @return assigned journey
     */
    public final OnboardingJourney getJourney(@Nullable Bundle state) {
        OnboardingJourney journey = null;
        // Saved state takes priority over the arguments. A null bundle, or one without the key,
        // falls back to the arguments, and the result is null if neither holds a journey.
        if (state != null) {
            journey = state.getParcelable("onboarding_journey");
        }
        if (journey == null) {
            journey = getArguments().getParcelable("onboarding_journey");
        }
        return journey;
    }

    @Override
    public final void onAction(@NonNull OnboardingViews.PageState pageState) {
        // The cast requires the host to be an OnboardingActivity; any other host throws
        // ClassCastException.
        OnboardingViews views = ((OnboardingActivity) getActivity()).binding;

        // Each flag only switches between VISIBLE and INVISIBLE, so hidden views keep their layout
        // space.
        views.actionView.setVisibility(pageState.isInteractive() ? View.VISIBLE : View.INVISIBLE);
        views.titleView.setVisibility(pageState.isDimmed() ? View.VISIBLE : View.INVISIBLE);
        views.progressView.setVisibility(pageState.isCentered() ? View.VISIBLE : View.INVISIBLE);

        OnboardingProgressView view = views.progressView;
        float offset = pageState.getOffset();

        // A running progress animation is cancelled first so two animators never drive the
        // progress at once. The new one is stored on the view so the next call can cancel it.
        if (view.animator != null) {
            view.animator.cancel();
        }
        // Given a single value, the animator starts from the property's current value, so progress
        // glides to the offset over 300 ms.
        view.animator = ObjectAnimator.ofFloat(view, OnboardingProgressView.PROGRESS, offset).setDuration(300L);
        view.animator.setInterpolator(new FastOutSlowInInterpolator());
        view.animator.start();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Stays -1 for any transit other than open, close or fade. That matches no case below and
        // leads to the default animation.
        int rawIdentifier = -1;

        switch (transit) {
            case FragmentTransaction.TRANSIT_FRAGMENT_OPEN: {
                rawIdentifier = enter ? 0 : 1;
                break;
            }
            case FragmentTransaction.TRANSIT_FRAGMENT_CLOSE: {
                rawIdentifier = enter ? 2 : 3;
                break;
            }
            case FragmentTransaction.TRANSIT_FRAGMENT_FADE: {
                rawIdentifier = enter ? 4 : 5;
                break;
            }
        }

        // Example: a close transit with enter false maps to 3. With transition type 0 it uses
        // AnimationFactory.exitAnimation; otherwise the page slides one width to the right.
        int transitionType = getTransitionType();
        Animation animation = null;
        switch (rawIdentifier) {
            case 0: // TRANSIT_FRAGMENT_OPEN - enter
                if (transitionType == 0) {
                    animation = AnimationFactory.enterAnimation();
                } else {
                    // Slides in from one full width to the right of its final position.
                    TranslateAnimation tx = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    tx.setDuration(300L);
                    tx.setInterpolator(new FastOutSlowInInterpolator());
                    animation = tx;
                }
                break;
            case 1: // TRANSIT_FRAGMENT_OPEN - exit
                // Moves from its place to one full width to the left.
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(300L);
                animation.setInterpolator(new FastOutSlowInInterpolator());
                break;
            case 2: // TRANSIT_FRAGMENT_CLOSE - enter
                // Slides in from one width to the left, the mirror of the open exit.
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                animation.setDuration(300L);
                animation.setInterpolator(new FastOutSlowInInterpolator());
                break;
            case 3: // TRANSIT_FRAGMENT_CLOSE - exit
                if (transitionType == 0) {
                    animation = AnimationFactory.exitAnimation();
                } else {
                    animation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                    animation.setDuration(300L);
                    animation.setInterpolator(new FastOutSlowInInterpolator());
                }
                break;
            case 4: // TRANSIT_FRAGMENT_FADE - enter
                animation = AnimationFactory.enterAnimation();
                break;
            case 5: // TRANSIT_FRAGMENT_FADE - exit
                animation = AnimationFactory.exitAnimation();
                break;
        }

        // Falls back to the base Fragment implementation when no animation was chosen.
        if (animation == null) {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        }

        return animation;
    }

    /**
     * Retrieves the transition type.
     *
     * @return 0 to use the {@link AnimationFactory} animations on open and close, any other value to slide horizontally
     */
    public abstract int getTransitionType();
}
