package unnamed;

import java.util.List;

/** A group of the tracks that it is given. */
public final class SimpleTrackGroup implements TrackGroup {
    private final List<Track> items;

    public SimpleTrackGroup(List<Track> items) {
        this.items = items;
    }

    @Override
    public final List<Track> getItems() {
        return this.items;
    }
}
