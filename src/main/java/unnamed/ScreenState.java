/*
 * Screen states, each carrying an integer code. isOffline tests bit 32, which among these
 * constants only DISPLAY_OFFLINE_RESULTS (96) sets.
 */
package unnamed;

public enum ScreenState {
    NOTHING(0),
    LOADING(16),
    DISPLAY_RESULTS(3),
    DISPLAY_OFFLINE_RESULTS(96),
    DISPLAY_HISTORY_AND_TRENDINGS(130),
    ERROR(4),
    EMPTY(8);
    
    public final int code;

    ScreenState(int value) {
        this.code = value;
    }

    public final boolean isOffline() {
        if ((this.code & 32) != 0) {
            return true;
        }
        return false;
    }
}
