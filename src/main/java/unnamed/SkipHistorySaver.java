/*
 * Background task that stores the skip history string and its salted hash as two rows in the
 * PlaybackQueue store. An empty or null history deletes both rows instead. It returns true only
 * when exactly two rows were inserted or removed.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public final class SkipHistorySaver extends BackgroundTask<Boolean> {
    @NonNull
    private final PlaybackQueue store;
    @NonNull
    private final String history;
    @NonNull
    private final String salt;

    public SkipHistorySaver(@NonNull Context context, @NonNull PlaybackQueue store, @NonNull String history, @NonNull String salt) {
        super(context);
        this.store = store;
        this.history = history;
        this.salt = salt;
    }

    @Override
    public final Boolean loadInBackground() {
        Context context = contextRef.get();
        if (context == null) {
            throw new IllegalStateException("The required task could not be runned. Probably the Service was killed by the system");
        }

        if (TextUtils.isEmpty(history)) {
            int removedRows = store.removeAll("SKIP_TRACK_HISTORY", "SKIP_TRACK_HISTORY_HASH");
            // True only if both rows were deleted; when neither row existed the result is false.
            return removedRows == 2;
        }

        final ContentValues historyValue = new ContentValues();
        InfoDao.fillValues(historyValue, "SKIP_TRACK_HISTORY", history);
        final ContentValues hashValue = new ContentValues();
        // The hash uses the same PlayerPolicyHelper.computeHash and salt that SkipHistoryLoader
        // checks the stored string against.
        InfoDao.fillValues(hashValue, "SKIP_TRACK_HISTORY_HASH", PlayerPolicyHelper.computeHash(history, salt));

        final int insertedRows = store.insertAll(historyValue, hashValue);
        return insertedRows == 2;
    }
}
