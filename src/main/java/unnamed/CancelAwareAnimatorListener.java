package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** An animation's listener that knows whether the animation was cancelled since it started. */
public class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
    protected boolean cancelled;

    @Override
    public void onAnimationStart(Animator animation) {
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }
}
