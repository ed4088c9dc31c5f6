package unnamed;

import io.reactivex.Observable;

/**
 * Loads an album from the API, as the logged-in user sees it.
 */
public final class AlbumDataSource {
    private final AlbumMapper mapper = new AlbumMapper();

    public final Observable<Album> getAlbum(String albumId) {
        return ContentApi.load(LicenceManager.getUserId(), "/album/" + albumId, AlbumDto.class, this.mapper);
    }
}
