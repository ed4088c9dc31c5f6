package unnamed;

import android.app.Activity;

/**
 * Checks on an activity before the UI is touched from a callback.
 */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    /** True when there is no activity, or it is finishing or gone. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
