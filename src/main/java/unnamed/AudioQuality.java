package unnamed;

/**
 * The audio quality codes that tracks are offered in: 10 low, 1 standard, 3 high, 5 highest, 11
 * talk (the download reader sizes its blocks by them).
 */
public final class AudioQuality {
    /** The qualities tried, in order, for a track that allows any once the asked one and 1 fail. */
    public static final int[] FALLBACK_ORDER = {3, 5, 10};

    private AudioQuality() {
    }

    /** The quality's name, for the logs. */
    public static String describe(int quality) {
        switch (quality) {
            case 10:
                return "low";
            case 1:
                return "standard";
            case 3:
                return "high";
            case 5:
                return "highest";
            case 11:
                return "talk";
            default:
                return "unknown (" + quality + ")";
        }
    }
}
