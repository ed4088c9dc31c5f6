package unnamed;

/**
 * An editorial of the API (the user's country's) that lists new releases and charts.
 */
public final class ReleaseSummary {
    private final String id;

    public ReleaseSummary(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
