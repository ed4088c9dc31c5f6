package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlist items that can be played offline: those that were last listed online.
 */
public final class PlaylistSource {
    @NonNull private final PlaybackState playbackState;

    public PlaylistSource(@NonNull PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    public final synchronized void save(@NonNull List<MediaBrowserCompat.MediaItem> items) {
        this.playbackState.playlists.clear();
        this.playbackState.playlists.addAll(items);
    }

    @NonNull
    public final synchronized List<MediaBrowserCompat.MediaItem> saved() {
        return new ArrayList<>(this.playbackState.playlists);
    }
}
