package unnamed;

/** The kinds of content rows. */
public enum ContentType {
    CHANNEL("channel");

    private final String key;

    ContentType(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
