package unnamed;

import android.support.annotation.Dimension;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.Priority;

import java.io.InputStream;

/**
 * Interface for fetching a stream.
 */
public interface StreamFetcher {

    /**
     * Returns a stream of the image for the given source.
     * @param priority The priority of the fetch call.
     * @param id The source of the image to be fetched.
     * @param inWidth The requested width of the image.
     * @param inHeight The requested height of the image.
     * @return An InputStream of the image, or null if none is available.
     */
    @Nullable
    @WorkerThread
    InputStream loadData(@NonNull Priority priority, @NonNull ImageSource id, @Dimension int inWidth, @Dimension int inHeight);

    /**
     * Cleans up the fetcher.
     */
    @WorkerThread
    void cleanup();

    /**
     * Cancels the fetch.
     */
    @MainThread
    void cancel();
}
