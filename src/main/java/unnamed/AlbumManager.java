package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Loads albums from the API for its listeners, and adds albums to and removes them from the user's
 * favourites.
 */
public class AlbumManager {
    private final List<AlbumListener> listeners = new CopyOnWriteArrayList<>();
    private final AlbumMapper mapper = new AlbumMapper();

    public final void addListener(AlbumListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(AlbumListener listener) {
        this.listeners.remove(listener);
    }

    /** Forgets the screens that wait for albums (a former user's). */
    public final void clear() {
        this.listeners.clear();
    }

    /** Loads the album as the user sees it (favourite or not); the listeners get it on the main thread. */
    public final void load(String userId, final String albumId, boolean refresh) {
        ContentApi.<Album>load(userId, "/album/" + albumId, AlbumDto.class, this.mapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Album>() {
                    @Override
                    public void accept(Album album) {
                        AlbumCache.put(album);
                        for (AlbumListener listener : listeners) {
                            listener.onAlbumLoaded(album);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        for (AlbumListener listener : listeners) {
                            listener.onAlbumError(albumId, error);
                        }
                    }
                });
    }

    public final Completable addFavorite(String userId, String albumId) {
        return ContentApi.change(HttpMethod.POST, "/user/" + userId + "/albums", "album_id", albumId);
    }

    public final Completable removeFavorite(String userId, String albumId) {
        return ContentApi.change(HttpMethod.DELETE, "/user/" + userId + "/albums/" + albumId);
    }
}
