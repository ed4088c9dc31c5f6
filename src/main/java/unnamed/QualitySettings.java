package unnamed;

/**
 * The streaming quality levels of the user's settings (0 lowest, 2 by default) and the audio
 * quality each stands for.
 */
public final class QualitySettings {
    private static final int[] QUALITIES = {10, 1, 3, 5};

    private QualitySettings() {
    }

    /** The audio quality of a settings level; standard (1) for a level that has none. */
    public static int toQuality(int level) {
        return level >= 0 && level < QUALITIES.length ? QUALITIES[level] : 1;
    }
}
