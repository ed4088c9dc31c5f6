package unnamed;

/**
 * A track page as its loader made it: the entity of the page's URL, the page's tracks and the
 * entity's state.
 */
public final class LoadedPage {
    public final TrackEntity entity;
    public final TrackEntityCollection tracks;
    public final int state;

    public LoadedPage(TrackEntity entity, TrackEntityCollection tracks, int state) {
        this.entity = entity;
        this.tracks = tracks;
        this.state = state;
    }
}
