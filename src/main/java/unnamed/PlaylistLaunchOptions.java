package unnamed;

import android.content.Intent;

/**
 * How a playlist page was opened: where from.
 */
public final class PlaylistLaunchOptions {
    public final String origin;

    private PlaylistLaunchOptions(String origin) {
        this.origin = origin;
    }

    public static PlaylistLaunchOptions fromIntent(Intent intent) {
        return new PlaylistLaunchOptions(ContentIntents.getOrigin(intent));
    }
}
