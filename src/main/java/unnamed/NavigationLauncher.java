package unnamed;

import android.app.Activity;

/** Runs navigation actions from a screen. */
public final class NavigationLauncher {
    private NavigationLauncher() {
    }

    /** Runs one action from the screen that it was made for. */
    public static final class EventLoggerBuilder {
        private final Activity activity;
        private NavigationAction action;

        private EventLoggerBuilder(Activity activity) {
            this.activity = activity;
        }

        public static EventLoggerBuilder from(Activity activity) {
            return new EventLoggerBuilder(activity);
        }

        public final EventLoggerBuilder setAction(NavigationAction action) {
            this.action = action;
            return this;
        }

        public final void launch() {
            this.action.navigate(this.activity);
        }
    }
}
