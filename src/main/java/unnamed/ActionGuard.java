package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs an action that needs a logged-in user: with nobody logged in, the login page opens instead.
 */
public final class ActionGuard {
    private ActionGuard() {
    }

    public static void runGuarded(Activity activity, GuardedAction action) {
        if (LicenceManager.getUserId() != null) {
            action.run(activity);
        } else {
            EventLoggerBuilder.with(activity).withRequest(new LogRequest(BaseLogRequestBuilder.LOGIN, new Bundle(), 0)).send();
        }
    }
}
