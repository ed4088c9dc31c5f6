package unnamed;

import android.content.Context;

/**
 * An action that only a logged-in user may run (see {@link ActionGuard}).
 */
public interface GuardedAction {
    void run(Context context);
}
