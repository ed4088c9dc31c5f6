package unnamed;

import android.content.Context;

/** The user's favourite TalkShowPlaylists: a toggle adds or removes one. */
public final class PlaylistFavoriteManager {
    private final FavoritesRepository repository;

    public PlaylistFavoriteManager(Context context) {
        this.repository = new FavoritesRepository(context);
    }

    public final void toggleFavorite(TalkShowPlaylist item) {
        this.repository.toggle(item.getId(), FavoriteType.PLAYLIST);
    }
}
