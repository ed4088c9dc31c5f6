package unnamed;

/**
 * What the type of a queue entry tells of its stream.
 */
public final class TrackTypes {
    private TrackTypes() {
    }

    /** A stream that the app's own server does not give (an episode's feed) is played as it is. */
    public static boolean isPassthrough(QueueEntry entry) {
        String url = entry.getUrl();
        return url != null && !url.startsWith(AppConfig.getBaseUrl());
    }
}
