package unnamed;

/**
 * Names what a report is about: the account, the track and its file.
 */
public final class CacheKeys {
    private CacheKeys() {
    }

    /** For example "account 12, track 3 (3.mp3): no size". */
    public static String build(String accountId, String trackId, String fileName) {
        return "account " + accountId + ", track " + trackId + " (" + fileName + "): no size";
    }
}
