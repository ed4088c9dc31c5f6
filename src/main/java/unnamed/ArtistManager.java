package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Loads artists from the API, and adds artists to and removes them from the logged-in user's
 * favourites.
 */
public class ArtistManager {
    private final Transformer mapper = new ArtistMapper();

    /** The artist as the logged-in user sees it (favourite or not). */
    public final Observable<Artist> load(String artistId) {
        return ContentApi.load(LicenceManager.getUserId(), "/artist/" + artistId, ArtistDto.class, this.mapper);
    }

    public final Completable addFavorite(String artistId) {
        return ContentApi.change(HttpMethod.POST, "/user/" + LicenceManager.getUserId() + "/artists", "artist_id", artistId);
    }

    public final Completable removeFavorite(String artistId) {
        return ContentApi.change(HttpMethod.DELETE, "/user/" + LicenceManager.getUserId() + "/artists/" + artistId);
    }
}
