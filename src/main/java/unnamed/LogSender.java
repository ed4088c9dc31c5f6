/*
 * Sends logs through a LogTransport, either directly when network, sending permission and batching
 * all allow it, or by saving them to LogFileStore and uploading the stored files later. A sending
 * flag guarded by lock keeps one upload run going at a time. batchIndex walks the sorted files and
 * advances only after a failure, because sent and empty files are deleted. Each batch callback
 * continues the run by calling sendBatches again, so the loop proceeds across asynchronous
 * callbacks.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public class LogSender {
    private static final String TAG = LogSender.class.getSimpleName();

    @NonNull private final LogFileStore logStore;
    private LogTransport sender;

    private final boolean batchingEnabled;

    private final Object lock = new Object();
    private boolean sending = false;
    private int batchCount;
    private int batchIndex;

    public LogSender(@NonNull LogFileStore logStore, @NonNull LogTransport logTransport, boolean batchingEnabled) {
        this.logStore = logStore;
        this.sender = logTransport;
        this.batchingEnabled = batchingEnabled;
    }

    /**
     * If a run is already going, the call returns without notifying the listener; otherwise the
     * counters reset and the run starts at the first file.
     */
    public final void start(@Nullable final Listener listener, String userId) {
        Logger2.debug();
        synchronized (lock) {
            if (sending) {
                Logger2.debug();
                return;
            }
            sending = true;
        }
        batchCount = 0;
        batchIndex = 0;

        sendBatches(listener, userId);
    }

    public final void addLog(@NonNull LogSource source, @Nullable String userId) {

        // Direct sending needs all three conditions; when any is false the entry is stored
        // instead. The same flag is passed to getLogData as padIfSmaller.
        boolean batchingAllowed = sender.isNetworkAvailable() && sender.isSendingAllowed() && batchingEnabled;

        final String channel = source.getChannel();
        String data = source.getLogData(sender.getMinBatchSize(), batchingAllowed);
        if (data == null) {
            Logger2.info();
            return;
        }

        Logger2.debug();

        if (batchingAllowed) {
            // send the log directly, saving it for later on failure
            final String copy = source.getLogData(sender.getMinBatchSize(), false);

            Logger2.debug();
            sender.sendLog(source, new SendCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    if (copy != null) {
                        logStore.saveLog(channel, copy, userId);
                    }
                }
            });
        } else {
            Logger2.debug();
            logStore.saveLog(channel, data, userId);

            // Java locks are reentrant, so start can take lock again here; the whole upload run
            // then begins while this thread holds it.
            synchronized (lock) {
                // Upload starts only once the stored total exceeds minSizeForRequestBytes, which
                // equals the store's max file size.
                boolean needToSend = needsToSendBatches(userId);
                if (needToSend && !sending) {
                    start(null, userId);
                } else {
                    Logger2.debug();
                }
            }
        }
    }

    private void sendBatches(@Nullable final Listener listener, @Nullable final String userId) {
        while (true) {
            // find next batch
            Logger2.debug();
            // getBatch lists user and shared files again on each pass and returns null once
            // batchIndex is past the last one.
            final LogFileStore.BatchFile batch = this.logStore.getBatch(userId, batchIndex);
            // no more batches left?
            if (batch == null) {
                Logger2.debug();
                if (listener != null) {
                    listener.onComplete();
                }
                sending = false;
                return;
            }
            // found a batch?
            List<String> entries = batch.lines;
            // The empty file is deleted and the loop keeps the same index, which now names the
            // next file in the fresh listing.
            if (entries.isEmpty()) {
                Logger2.debug();
                // delete empty batch file and try to find another one
                batch.delete();
            } else {
                // send it over the network
                batchCount++;
                // Returning right after this call leaves the rest of the run to the callback.
                sender.sendBatch(entries, new SendCallback() {
                    @Override
                    public final void onSuccess() {
                        Logger2.debug();
                        batch.delete();
                        sendBatches(listener, userId);
                    }

                    @Override
                    public final void onFailure() {
                        Logger2.debug();
                        // do not delete the batch yet, maybe next time
                        // find next file
                        batch.unlockAndRename();
                        // The index comes from the last dot suffix: "1700" becomes "1700.1" (index
                        // 1), then "1700.1.2" (index 2), then "1700.1.2.3" (index 3), which is
                        // deleted. If a rename fails, the index does not grow.
                        int theIndex = batch.getIndex();
                        if (theIndex >= 3) {
                            // Give up on a batch once it has failed three times.
                            batch.delete();
                        };
                        batchIndex = batchIndex + 1;

                        sendBatches(listener, userId);
                    }
                });
                return;
            }
        }
    }

    /**
     * Checks whether enough data is present to make a batch request.
     *
     * @return true if we have enough to send a batch request, false otherwise.
     */
    private boolean needsToSendBatches(@Nullable String userId) {
        // Sums the user's and shared files; the comparison is strict, so a total equal to the
        // minimum does not trigger a send.
        long batchSizeBytes = logStore.getBatchSizeBytes(userId);
        Logger2.debug();
        return batchSizeBytes > logStore.minSizeForRequestBytes;
    }

    /**
     * Called when an upload run finds no more files.
     */
    public interface Listener {
        void onComplete();
    }
}
