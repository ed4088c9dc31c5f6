package unnamed;

/**
 * Feature that can be toggled, with its tier and preference key.
 */
public enum OfflineFeature {
    QUEUE_LIST(1, "queue_list"),
    SLEEP_TIMER(1, "sleep_timer"),
    TRACK_PREVIEW(1, "track_preview"),
    SONG_RADIO(10, "song_radio"),
    CROSS_FADING(10, "crossfade"),
    FAB_BAR(10, "play_plus"),
    SHUFFLE_MYMUSIC(10, "shuffle_mymusic"),
    ALARM_CLOCK(100, "alarm_clock"),
    /**
     * Each constant holds a tier of 1, 10 or 100 and the suffix of its per-user preference key.
     */
    SOCIAL_MIX(100, "social_mix");

    final int tier;
    public final String key;

    OfflineFeature(int tier, String key) {
        this.tier = tier;
        this.key = key;
    }
}
