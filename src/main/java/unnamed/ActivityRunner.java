package unnamed;

import android.app.Activity;

/** Runs an action on the activity's main thread, unless the activity is gone or finishing by then. */
public final class ActivityRunner {
    private ActivityRunner() {
    }

    public static void post(Activity activity, final ActivityAction action) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ActivityChecks.isInvalid(action.activity)) {
                    action.run();
                }
            }
        });
    }
}
