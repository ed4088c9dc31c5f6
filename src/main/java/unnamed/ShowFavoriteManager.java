package unnamed;

import android.content.Context;

/** The user's favourite TalkShows: a toggle adds or removes one through the item menu's task, which tells the API. */
public final class ShowFavoriteManager {
    private final Context context;

    public ShowFavoriteManager(Context context) {
        this.context = context;
    }

    public final void toggleFavorite(TalkShow item) {
        new ItemActionsMenu(this.context).toggleSubscription(item);
    }
}
