package unnamed;

import io.reactivex.Observable;

/**
 * Loads an artist from the API, as the logged-in user sees it.
 */
public final class ArtistDataSource {
    private final ArtistManager manager = new ArtistManager();

    public final Observable<Artist> getArtist(String artistId) {
        return this.manager.load(artistId);
    }
}
