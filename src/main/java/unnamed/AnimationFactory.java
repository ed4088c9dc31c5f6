package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The fades of the onboarding pages that don't slide in or out.
 */
final class AnimationFactory {

    private AnimationFactory() {
    }

    static Animation enterAnimation() {
        return fade(0f, 1f);
    }

    static Animation exitAnimation() {
        return fade(1f, 0f);
    }

    private static Animation fade(float from, float to) {
        final Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(300L);
        return animation;
    }
}
