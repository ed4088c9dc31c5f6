package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Turns a play button round and round while what it plays loads.
 */
public final class PlayButtonAnimator {
    private static final long TURN_DURATION = 1000L;

    private final View view;

    private ObjectAnimator rotation;

    public PlayButtonAnimator(View view) {
        this.view = view;
    }

    public final void start() {
        stop();
        this.rotation = ObjectAnimator.ofFloat(this.view, View.ROTATION, 0f, 360f);
        this.rotation.setDuration(TURN_DURATION);
        this.rotation.setRepeatCount(ValueAnimator.INFINITE);
        this.rotation.setInterpolator(new LinearInterpolator());
        this.rotation.start();
    }

    /** Stops the turning and sets the button straight again. */
    public final void stop() {
        if (this.rotation != null) {
            this.rotation.cancel();
            this.rotation = null;
        }
        this.view.setRotation(0f);
    }

    public final boolean isRunning() {
        return this.rotation != null && this.rotation.isRunning();
    }
}
