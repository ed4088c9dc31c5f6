package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

/**
 * The actions of an item's menu that change the user's library: each one is a task that runs with
 * the menu's context and the app's library controller.
 */
public class ItemActionsMenu {
    private final Context context;

    public ItemActionsMenu(Context context) {
        this.context = context;
    }

    static LibraryController getController(ItemActionsMenu menu) {
        return DZMidlet.instance.getAppComponent().getLibraryController();
    }

    /** Adds the album to the favourites, or removes it when it is one. */
    public final void toggleFavorite(Album album) {
        new AlbumFavoriteTask(this, album).execute(this.context);
    }

    /** Adds the artist to the favourites, or removes it when it is one. */
    public final void toggleFavorite(Artist artist) {
        new ArtistFavoriteTask(this, artist).execute(this.context);
    }

    /** Follows the playlist, or unfollows it when it is followed. */
    public final void toggleFollow(TalkShowPlaylist playlist) {
        new PlaylistFollowTask(this, playlist).execute(this.context);
    }

    /** Subscribes to the talk show, or unsubscribes when subscribed. */
    public final void toggleSubscription(TalkShow show) {
        new TalkShowSubscriptionTask(this, show).execute(this.context);
    }

    /** Adds the track to the favourites, or removes it when it is one. */
    public final void toggleFavorite(Track track) {
        new TrackFavoriteTask(this, track).execute(this.context);
    }
}
