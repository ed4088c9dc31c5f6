package unnamed;

import android.content.Context;

/** The user's favourite TalkShows: a toggle adds or removes one. */
public final class ShowFavoriteManager {
    private final FavoritesRepository repository;

    public ShowFavoriteManager(Context context) {
        this.repository = new FavoritesRepository(context);
    }

    public final void toggleFavorite(TalkShow item) {
        this.repository.toggle(item.getId(), FavoriteType.SHOW);
    }
}
