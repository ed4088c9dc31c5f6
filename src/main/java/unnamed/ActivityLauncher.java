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

    /** Opens the search screen, whose query comes back to the activity's result with the request code. */
    static void launchSearch(android.app.Activity activity, int requestCode, SearchFragment2 page) {
        activity.startActivityForResult(new Intent(Intent.ACTION_SEARCH).setPackage(activity.getPackageName()), requestCode);
    }

    static void open(android.app.Activity activity, NavigationTarget target) {
        activity.startActivity(target.intent);
    }

    /** Opens the screen over the current one, as a dialog. */
    static void openInDialog(android.app.Activity activity, NavigationTarget target) {
        activity.startActivity(target.intent.putExtra("dialog", true));
    }
}
