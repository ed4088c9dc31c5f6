package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Waits for the playlist with the requested id, delivers its container once, then removes itself.
 */
final class PlaylistContainerListener implements PlaylistListener {
    final String playlistId;
    final Consumer callback;
    final ContentLoader owner;

    PlaylistContainerListener(ContentLoader _this, String id, Consumer callback) {
        owner = _this;
        playlistId = id;
        this.callback = callback;
    }

    @Override
    public final void onPlaylistLoaded(final TalkShowPlaylist episode) {
        // Loads of other playlists are ignored; the listener stays until its own id loads.
        if (episode != null && episode.getId() != null && TextUtils.equals(playlistId, episode.getId())) {
            final RefreshableContainerInfo container = episode.createContainer();
            container.refreshIn(owner.context);
            container.refresh();
            try {
                callback.accept(container);
            } catch (Exception ignored) {
                final String tag = ContentLoader.TAG;
                Logger2.info();
            }
            // Removed even when the callback threw, so it never delivers twice.
            owner.offlineManager.removeListener(this);
        }
    }
}
