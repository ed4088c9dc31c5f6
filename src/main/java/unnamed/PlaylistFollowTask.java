/*
 * Toggles whether the current user follows a playlist: a followed playlist is unfollowed and any
 * other is followed, through the playlist service of the menu's controller, keyed by the user ID
 * from LicenceManager and the playlist ID.
 */
package unnamed;

import android.content.Context;

final class PlaylistFollowTask extends ContextTask {
    final TalkShowPlaylist playlist;
    final ItemActionsMenu outer;

    PlaylistFollowTask(ItemActionsMenu menu, TalkShowPlaylist playlist) {
        this.outer = menu;
        this.playlist = playlist;
    }

    @Override
    public final void execute(Context context) {
        // The state is read when the task runs, not when it was created.
        if (this.playlist.isFollowed()) {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            TalkShowPlaylist currentPlaylist = this.playlist;
            controller.playlists.unfollow(LicenceManager.getUserId(), currentPlaylist.getId());
        } else {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            TalkShowPlaylist currentPlaylist = this.playlist;
            controller.playlists.follow(LicenceManager.getUserId(), currentPlaylist.getId());
        }
    }
}
