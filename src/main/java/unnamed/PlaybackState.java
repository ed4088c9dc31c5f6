package unnamed;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * What the media browser keeps to play offline: the playlist items that it last listed.
 */
public final class PlaybackState {
    final List<MediaBrowserCompat.MediaItem> playlists = new ArrayList<>();
}
