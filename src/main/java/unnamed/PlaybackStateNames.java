/*
 * Turns a playback state code into a readable name for logs, with a fallback for any unmapped
 * code.
 */
package unnamed;

public final class PlaybackStateNames {

    public static String toName(final int state) {
        switch (state) {
            case 0:
                return "UNKNOWN";
            case 1:
                return "TRACK_CHANGE";
            case 2:
                return "WAITING_FOR_DOWNLOAD";
            case 3:
                return "BUFFERING";
            case 4:
                return "READY";
            case 5:
                return "PLAYING";
            case 6:
                return "RESUMING";
            case 7:
                return "PAUSED";
            case 8:
                return "FINISHING";
            case 9:
                return "REPEATING";
            case 10:
                return "TRACK_END";
            case 12:
                return "STOPPED";
            case 13:
                return "SERVICE_KILLED";
            case 14:
                return "ERROR";
            default:
                // Code 11 and anything outside the listed codes land here, so toName(11) returns
                // "??? 11".
                return "??? " + state;
        }
    }

}
