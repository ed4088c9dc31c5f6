package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public final class ViewAnimUtils {
    private ViewAnimUtils() {
    }

    /** Moves the view's elevation to the value, in the duration. */
    public static void animateElevation(View view, float elevation, long duration) {
        ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration).start();
    }
}
