package unnamed;

import android.content.Context;

/** The user's favourite TalkShowPlaylists: a toggle adds or removes one through the item menu's task, which tells the API. */
public final class PlaylistFavoriteManager {
    private final Context context;

    public PlaylistFavoriteManager(Context context) {
        this.context = context;
    }

    public final void toggleFavorite(TalkShowPlaylist item) {
        new ItemActionsMenu(this.context).toggleFollow(item);
    }
}
