package unnamed;

import io.reactivex.Observable;

/**
 * Where the tracks to play come from, held by {@link PlaybackSources}: the keys of the medias of a
 * type, most urgent first, as they stood at the time given.
 */
public interface TrackRepository {
    Observable<MediaKey> getMediaKeys(String type, int priority, long since);
}
