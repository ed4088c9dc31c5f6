package unnamed;

import android.app.Activity;

/** Work for an activity's main thread, done only while the activity is still there (see ActivityRunner). */
public abstract class ActivityAction {
    final Activity activity;

    protected ActivityAction(Activity activity) {
        this.activity = activity;
    }

    protected abstract void run();
}
