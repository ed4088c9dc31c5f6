package unnamed;

import android.content.Context;

/** The user's favourite Albums: a toggle adds or removes one. */
public final class AlbumFavoriteManager {
    private final FavoritesRepository repository;

    public AlbumFavoriteManager(Context context) {
        this.repository = new FavoritesRepository(context);
    }

    public final void toggleFavorite(Album item) {
        this.repository.toggle(item.getId(), FavoriteType.ALBUM);
    }
}
