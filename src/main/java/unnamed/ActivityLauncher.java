package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the given intent in a new task from the given context.
 */
final class ActivityLauncher implements Runnable {

    private final Intent intent;
    private final Context context;

    /**
     * The intent is changed when run, not copied.
     */
    ActivityLauncher(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        // The new task flag is needed to start an activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
