package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Provides animations for added, removed, and moved items but no change animations.
 */
public final class NoChangeItemAnimator extends DefaultItemAnimator {

    {
        // remove change animations
        setSupportsChangeAnimations(false);
    }
}
