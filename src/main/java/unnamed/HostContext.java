package unnamed;

import android.app.Activity;

/**
 * The screen that hosts a presenter.
 */
public final class HostContext {
    public final Activity activity;

    HostContext(Activity activity) {
        this.activity = activity;
    }
}
