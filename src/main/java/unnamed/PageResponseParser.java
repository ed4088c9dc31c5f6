package unnamed;

import java.util.List;

/**
 * Reads the tracks of the page at one URL into the page's track collection.
 */
public final class PageResponseParser {
    final String url;

    public PageResponseParser(String url) {
        this.url = url;
    }

    public final TrackEntityCollection parse(List<TrackEntity> tracks) {
        return TrackEntityCollection.of(tracks);
    }
}
