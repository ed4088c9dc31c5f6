/*
 * Animator listener that switches the ArtistsPageFragment's journey view to its empty state when
 * the animation ends, including after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ArtistsShowEmptyOnEnd extends AnimatorListenerAdapter {

    final ArtistsPageFragment fragment;

    ArtistsShowEmptyOnEnd(ArtistsPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator p) {
        this.fragment.journeyView.showEmpty();
    }
}
