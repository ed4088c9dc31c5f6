package unnamed;

/**
 * Creates tracks for the records of the content cache.
 */
public final class TrackFactory {
    private TrackFactory() {
    }

    public static Track create(TrackRecord record) {
        return new Track(record.id);
    }
}
