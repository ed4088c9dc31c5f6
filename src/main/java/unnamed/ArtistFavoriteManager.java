package unnamed;

import android.content.Context;

/** The user's favourite Artists: a toggle adds or removes one. */
public final class ArtistFavoriteManager {
    private final FavoritesRepository repository;

    public ArtistFavoriteManager(Context context) {
        this.repository = new FavoritesRepository(context);
    }

    public final void toggleFavorite(Artist item) {
        this.repository.toggle(item.getId(), FavoriteType.ARTIST);
    }
}
