/*
 * Background task that loads the skip history, a comma-separated list of longs stored in the
 * PlaybackQueue store. The list is parsed only when the stored hash equals the hash of the raw
 * string with the salt. Otherwise the loader returns historySize entries, each the current time
 * plus one. It returns null when no history row exists or when an entry is not a number.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.LinkedList;

public class SkipHistoryLoader extends BackgroundTask<LinkedList<Long>> {

    private static final String TAG = SkipHistoryLoader.class.getSimpleName();

    @NonNull
    private final String salt;
    @NonNull
    private final PlaybackQueue store;
    @NonNull
    private final int historySize;

    public SkipHistoryLoader(@NonNull Context context, @NonNull PlaybackQueue store, @NonNull String salt, int historySize) {
        super(context);
        this.salt = salt;
        this.historySize = historySize;
        this.store = store;
    }

    private LinkedList<Long> parseHistory(@NonNull String rawHistorySkipTime) {
        LinkedList<Long> skipHistoryTime = new LinkedList<>();
        final String historyHash = store.findName("SKIP_TRACK_HISTORY_HASH");
        // A missing hash, or one that does not match the raw string with this salt, discards the
        // stored list.
        boolean hasHistory = historyHash != null && historyHash.equals(PlayerPolicyHelper.computeHash(rawHistorySkipTime, salt));

        if (hasHistory) {
            // parse history
            final String[] array = rawHistorySkipTime.split(",");
            for (String value : array) {
                // For example, "3,5" gives [3, 5]. A bad entry, including the single empty entry
                // of an empty string, makes Long.valueOf throw NumberFormatException, which
                // loadHistory turns into null.
                skipHistoryTime.add(Long.valueOf(value));
            }
        } else {
            // set a default stamp
            long currentTime = System.currentTimeMillis();
            for (int t = 0; t < historySize; t++) {
                // Every default entry holds the same value, the current time plus one millisecond.
                skipHistoryTime.add(currentTime + 1);
            }
        }

        return skipHistoryTime;
    }

    private LinkedList<Long> loadHistory() {
        Context context = contextRef.get();
        if (context == null) {
            // A cleared context reference ends the task with an exception rather than a result.
            throw new IllegalStateException("The required task could not be executed. Probably the Service was killed by the system");
        }

        try {
            final String rawHistorySkipTime = store.findName("SKIP_TRACK_HISTORY");
            if (rawHistorySkipTime == null) {
                // No stored history gives null, not an empty list.
                return null;
            }
            return parseHistory(rawHistorySkipTime);
        } catch (NumberFormatException ex) {
            ErrorReporter.report(TAG + ": The skip history data stored into the DB is corrupted");
            return null;
        }
    }

    @Override
    public final LinkedList<Long> loadInBackground() {
        return loadHistory();
    }
}
