package unnamed;

import android.content.Context;

/** The user's favourite Artists: a toggle adds or removes one through the item menu's task, which tells the API. */
public final class ArtistFavoriteManager {
    private final Context context;

    public ArtistFavoriteManager(Context context) {
        this.context = context;
    }

    public final void toggleFavorite(Artist item) {
        new ItemActionsMenu(this.context).toggleFavorite(item);
    }
}
