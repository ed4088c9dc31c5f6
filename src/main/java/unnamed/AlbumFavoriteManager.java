package unnamed;

import android.content.Context;

/** The user's favourite Albums: a toggle adds or removes one through the item menu's task, which tells the API. */
public final class AlbumFavoriteManager {
    private final Context context;

    public AlbumFavoriteManager(Context context) {
        this.context = context;
    }

    public final void toggleFavorite(Album item) {
        new ItemActionsMenu(this.context).toggleFavorite(item);
    }
}
