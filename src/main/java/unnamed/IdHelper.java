package unnamed;

/**
 * What a track's id tells about it.
 */
public final class IdHelper {
    private IdHelper() {
    }

    /**
     * The id type of a track id: "1" for a file that the user uploaded, whose id is negative (its
     * key drops the sign, TrackUtils.buildKey), else "0".
     */
    public static String derive(String trackId) {
        return trackId.startsWith("-") ? "1" : "0";
    }
}
