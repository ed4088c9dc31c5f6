package unnamed;

/**
 * Creates track entities by id.
 */
public final class TrackEntityFactory {
    private TrackEntityFactory() {
    }

    public static TrackEntity create(String id) {
        return new TrackEntity(id);
    }
}
