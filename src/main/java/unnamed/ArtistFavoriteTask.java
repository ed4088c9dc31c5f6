/*
 * Toggles an artist's favorite state: an artist that is already a favorite is removed, otherwise
 * it is added, through the artist service of the menu's controller.
 */
package unnamed;

import android.content.Context;

final class ArtistFavoriteTask extends ContextTask {
    final Artist item;
    final ItemActionsMenu outer;

    ArtistFavoriteTask(ItemActionsMenu menu, Artist artist) {
        this.outer = menu;
        this.item = artist;
    }

    @Override
    public final void execute(Context context) {
        if (this.item.isFavorite()) {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Artist artist = this.item;
            // Unlike the album and playlist tasks, only the artist ID is passed, with no user ID.
            controller.artists.removeFavorite(artist.getId());
        } else {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Artist artist = this.item;
            controller.artists.addFavorite(artist.getId());
        }
    }
}
