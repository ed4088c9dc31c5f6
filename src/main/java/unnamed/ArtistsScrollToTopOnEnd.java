/*
 * Animator listener that scrolls the ArtistsPageFragment's journey view back to the top when its
 * animation ends, which on Android also happens after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ArtistsScrollToTopOnEnd extends AnimatorListenerAdapter {

    final ArtistsPageFragment fragment;

    ArtistsScrollToTopOnEnd(ArtistsPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.journeyView.scrollToTop();
    }
}
