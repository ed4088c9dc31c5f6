package unnamed;

/**
 * A track built from what the API sent about it.
 */
public class TrackEntity extends Track {
    public TrackEntity(String id) {
        super(id);
    }
}
