package unnamed;

import android.app.Activity;

/**
 * Where the trial end screen goes once the offer's purchase is checked: its router opens the
 * target, then closes the screen.
 */
public final class TrialEndNavigator {
    public final Router router;
    public final DeepLink target;

    public TrialEndNavigator(Activity screen, DeepLink target) {
        this.router = new Router(screen);
        this.target = target;
    }

    public static final class Router {
        private final Activity screen;

        Router(Activity screen) {
            this.screen = screen;
        }

        public final void open(DeepLink target) {
            new Navigator().open(this.screen, target);
        }

        public final void close() {
            this.screen.finish();
        }
    }
}
