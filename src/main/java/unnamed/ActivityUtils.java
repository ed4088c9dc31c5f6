package unnamed;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when there is no activity or it is finishing. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }
}
