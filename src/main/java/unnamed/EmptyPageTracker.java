package unnamed;

import android.app.Activity;

/**
 * The tracker of a page whose content is not resolved: there is no page to count, so it logs no
 * view.
 */
public final class EmptyPageTracker extends PageTracker {
    public EmptyPageTracker() {
        super((String) null);
    }

    @Override
    public final void track(Activity activity) {
        // No page path: nothing to log.
    }
}
