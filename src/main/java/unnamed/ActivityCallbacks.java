package unnamed;

import android.app.Activity;

/**
 * The lifecycle of a screen, as the listeners that it names hear it.
 */
public final class ActivityCallbacks {
    private ActivityCallbacks() {
    }

    /** Hears a screen come to the front. */
    public interface Listener {
        void onActivityResumed(Activity activity);
    }
}
