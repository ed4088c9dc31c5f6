package unnamed;

/**
 * Told by the album manager when an album has loaded, or when a load failed.
 */
public abstract class AlbumListener {
    public abstract void onAlbumLoaded(Album album);

    /** A load of the album with this id failed; the listener stays registered. */
    public void onAlbumError(String albumId, Throwable error) {
    }
}
