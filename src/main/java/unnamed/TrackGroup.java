package unnamed;

import java.util.List;

/** Tracks that a list shows together. */
public interface TrackGroup {
    List<Track> getItems();
}
