package unnamed;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Loads the records of tracks by their ids from the API.
 */
public class BrowseRepository {

    /** The records of the tracks, in the order of the ids, as the logged-in user sees them. */
    public final Observable<TrackRecord> loadTracks(List<String> ids) {
        return Observable.fromIterable(ids).concatMap(new Function<String, ObservableSource<TrackRecord>>() {
            @Override
            public ObservableSource<TrackRecord> apply(String id) {
                return ContentApi.load(LicenceManager.getUserId(), "/track/" + id, new ClassJsonParser<>(TrackRecord.class));
            }
        });
    }
}
