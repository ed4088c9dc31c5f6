package unnamed;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Waits for the album with the requested id, delivers its container once, then removes itself.
 */
final class AlbumContainerListener extends AlbumListener {
    final String playlistId;
    final Consumer callback;
    final ContentLoader owner;

    AlbumContainerListener(ContentLoader _this, String id, Consumer callback) {
        owner = _this;
        playlistId = id;
        this.callback = callback;
    }

    @Override
    public final void onAlbumLoaded(final Album playlist) {
        // Loads of other albums are ignored, so the listener stays registered until the right one
        // arrives.
        if (playlist != null && playlist.getId() != null && TextUtils.equals(playlistId, playlist.getId())) {
            final RefreshableContainerInfo container = playlist.createContainer();
            container.refreshIn(owner.context);
            container.refresh();
            try {
                callback.accept(container);
            } catch (Exception ignored) {
                final String tag = ContentLoader.TAG;
                Logger2.info();
            }
            // Removal happens even when the callback failed.
            owner.player.removeListener(this);
        }
    }
}
