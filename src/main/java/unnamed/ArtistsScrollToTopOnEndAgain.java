/*
 * Animator listener that behaves exactly like ArtistsScrollToTopOnEnd: when its animation ends,
 * the fragment's journey view scrolls back to the top.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ArtistsScrollToTopOnEndAgain extends AnimatorListenerAdapter {

    final ArtistsPageFragment fragment;

    ArtistsScrollToTopOnEndAgain(ArtistsPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.fragment.journeyView.scrollToTop();
    }

}
