package unnamed;

import android.app.Activity;

/**
 * What a playlist creation screen does once the playlist is created: it closes.
 */
public final class DefaultCreationCallback implements PlaylistCreationHost.CreationCallback {
    @Override
    public void onPlaylistCreated(Activity activity) {
        activity.finish();
    }
}
