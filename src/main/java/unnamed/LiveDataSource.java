package unnamed;

import io.reactivex.Observable;

/**
 * Loads a live radio stream from the API.
 */
public final class LiveDataSource {

    public final Observable<Livestream> getLivestream(String livestreamId) {
        return ContentApi.load(LicenceManager.getUserId(), "/livestream/" + livestreamId, new ClassJsonParser<>(Livestream.class));
    }
}
