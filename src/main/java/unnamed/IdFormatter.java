package unnamed;

/**
 * Turns a media's id ("type.id", as TrackUtils.buildKey makes it) into the id that the API knows.
 */
public final class IdFormatter {
    private IdFormatter() {
    }

    public static String format(String mediaId) {
        int dot = mediaId.indexOf('.');
        return dot < 0 ? mediaId : mediaId.substring(dot + 1);
    }
}
