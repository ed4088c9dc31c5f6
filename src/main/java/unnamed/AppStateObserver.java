package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's started screens and tells the interaction tracker when the app comes to the
 * foreground (its first screen starts) and goes to the background (its last screen stops). The
 * logged-in user's live client connects, and the device's details are logged, when the app first
 * comes to the foreground; the user's data and the offers' texts sync each time it does.
 */
public final class AppStateObserver implements Application.ActivityLifecycleCallbacks {
    private int startedCount;
    private AppStateTracker tracker;
    private static java.lang.ref.WeakReference<Activity> resumed = new java.lang.ref.WeakReference<>(null);

    /** The screen in the foreground, or null. */
    public static Activity getResumedActivity() {
        return resumed.get();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.startedCount++ == 0) {
            // The tracker logs the first foreground when it is made.
            if (this.tracker == null) {
                this.tracker = new InteractionTracker();
                deezer.android.app.DZMidlet.from(activity).getAppComponent().getLiveSocketClient();
                AnalyticsProvider.getStatsLogger().logDeviceInfo(activity);
            } else {
                this.tracker.setForeground(true);
            }
            // The service goes to the network only when the last sync is older than its interval.
            String userId = LicenceManager.getUserId();
            if (userId != null) {
                com.garlemex.core.api.sponge.UpdateUserDataService.start(activity, userId);
                AnalyticsProvider.getInstance().offers.config.load(AnalyticsProvider.getInstance());
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (--this.startedCount == 0) {
            this.tracker.setForeground(false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        resumed = new java.lang.ref.WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) {
            resumed.clear();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
