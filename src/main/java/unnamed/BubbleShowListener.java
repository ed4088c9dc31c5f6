/*
 * Makes the fragment's new-items bubble visible when its fade-in starts, unless that animation was
 * already cancelled, so a cancelled show never reveals the bubble.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

final class BubbleShowListener extends CancelAwareAnimatorListener {
    
    final NotificationsCenterFragment fragment;

    BubbleShowListener(NotificationsCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (!super.cancelled) {
            this.fragment.newItemsBubble.setVisibility(View.VISIBLE);
        }
    }
}
