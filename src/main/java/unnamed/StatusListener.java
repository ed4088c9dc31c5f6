package unnamed;

import android.support.annotation.NonNull;

/**
 * Follows the account's status: told when the licence check gives a new status, and when that
 * status asks the screens to navigate on.
 */
public abstract class StatusListener {
    public void onStatusEvent(@NonNull StatusEvent status) {
    }

    public void onNavigationEvent(@NonNull StatusEvent status) {
        onStatusEvent(status);
    }
}
