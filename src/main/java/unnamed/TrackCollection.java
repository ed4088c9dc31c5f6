package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of a page, all of them: its total count is its size.
 */
public class TrackCollection extends ItemList<Track> {
    private TrackCollection(List<? extends Track> tracks) {
        super(tracks, tracks.size());
    }

    /** The tracks, none for no list. */
    public static TrackCollection of(List<? extends Track> tracks) {
        return new TrackCollection(tracks == null ? new ArrayList<Track>() : tracks);
    }
}
