package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public interface LogTransport {

    void sendLog(@NonNull LogSource source, @NonNull SendCallback callback);

    /**
     * Entries arrive without separators and in file order; the callback decides whether the file
     * is deleted or kept for retry.
     */
    void sendBatch(@NonNull List<String> logEntries, @NonNull SendCallback callback);


    /**
     * @return {@code true} if network for sending data is available;
     * otherwise {@code false}
     */
    boolean isNetworkAvailable();

    /**
     * Return the batch size to send the logs
     *
     * @return the batch size
     */
    long getMinBatchSize();

    /**
     * Checks whether sending data is allowed.
     *
     * @return {@code true} if sending data is allowed, otherwise {@code false}
     */
    boolean isSendingAllowed();

}
