package unnamed;

/** Where a play starts from, and what it plays. */
public final class AudioContexts {
    private AudioContexts() {
    }

    public enum Origin {
        SEARCH_TRACK, SEARCH_TRACK_MENU, SEARCH_ALBUM, SEARCH_SHOW_PLAYLIST, SEARCH_THEME_RADIO, SEARCH_LIVESTREAM
    }

    public enum Mode {
        MOD
    }

    public enum ItemType {
        Track, TrackList
    }
}
