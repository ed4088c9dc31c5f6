/*
 * Animator listener that closes the given ArtistsPageFragment's journey view once the animation it
 * is attached to ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ArtistsCloseOnEnd extends AnimatorListenerAdapter {

    final ArtistsPageFragment fragment;

    ArtistsCloseOnEnd(ArtistsPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator p) {
        this.fragment.journeyView.close();
    }

}
