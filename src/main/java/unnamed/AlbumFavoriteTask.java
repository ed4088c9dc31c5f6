/*
 * Toggles an album's favorite state when run: a favorite album is removed from favorites and any
 * other album is added, through the album service of the controller taken from the owning
 * ItemActionsMenu.
 */
package unnamed;

import android.content.Context;

final class AlbumFavoriteTask extends ContextTask {
    final Album item;
    final ItemActionsMenu outer;

    AlbumFavoriteTask(ItemActionsMenu menu, Album album) {
        this.outer = menu;
        this.item = album;
    }

    @Override
    public final void execute(Context context) {
        // The branch is chosen from the album's state at run time, so the same task flips the
        // state in either direction.
        if (this.item.isFavorite()) {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Album album = this.item;
            controller.albums.removeFavorite(LicenceManager.getUserId(), album.getId());
        } else {
            LibraryController controller = ItemActionsMenu.getController(this.outer);
            Album album = this.item;
            controller.albums.addFavorite(LicenceManager.getUserId(), album.getId());
        }
    }
}
