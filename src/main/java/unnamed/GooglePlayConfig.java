package unnamed;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

/**
 * How this build of the app deals with Google Play.
 */
public final class GooglePlayConfig {
    private GooglePlayConfig() {
    }

    /** Whether the app checks on start that Google Play services are available. */
    public static boolean isPlayServicesCheckEnabled() {
        return DZMidlet.instance.getResources().getBoolean(R.bool.play_services_check_enabled);
    }
}
