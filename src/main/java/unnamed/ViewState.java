package unnamed;

/**
 * What the search screen shows, as bits of its code: 1 the suggestions, 2 the history, 4 the
 * loading row, 8 the empty row, 0x10 the error row, 0x20 the offline results, 0x80 the trending
 * searches.
 */
public enum ViewState {
    DISPLAY_HISTORY_AND_TRENDINGS(2 | 0x80),
    LOADING(4),
    DISPLAY_RESULTS(1),
    DISPLAY_OFFLINE_RESULTS(0x20),
    EMPTY(8),
    ERROR(0x10);

    public final int code;

    ViewState(int code) {
        this.code = code;
    }

    public final boolean isOffline() {
        return (this.code & 0x20) != 0;
    }
}
