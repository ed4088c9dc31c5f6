package unnamed;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the logged-in user's favourite albums for its listeners, and adds albums to them (through
 * the library's album manager).
 */
public final class FavouritesManager implements SourceListener<Album> {
    private final List<FavouriteAlbumsListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(FavouriteAlbumsListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Loads the favourite albums from the source, from the network first (the source keeps no
     * cache to read from, whatever is asked); the listeners get them on the main thread.
     */
    public final void request(AlbumsSource source, boolean cached) {
        source.removeListener(this);
        source.addListener(this);
        source.load();
    }

    public final void addFavourite(Album album) {
        AnalyticsProvider.getComponent().getLibraryController().albums.addFavorite(LicenceManager.getUserId(), album.getId());
    }

    @Override
    public final void onSuccess(@NonNull List<Album> albums) {
        for (FavouriteAlbumsListener listener : this.listeners) {
            listener.onFavouriteAlbumsLoaded(albums);
        }
    }

    @Override
    public final void onFailure() {
        // The source logged the failure; the lists keep what they show.
    }
}
