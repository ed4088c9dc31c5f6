package unnamed;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True when there is no activity or it is finishing. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /** True when there is no context, or it is an activity that is finishing. */
    public static boolean isFinished(android.content.Context context) {
        return context == null || context instanceof Activity && ((Activity) context).isFinishing();
    }
}
