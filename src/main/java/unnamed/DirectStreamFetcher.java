/*
 * Opens the image stream directly from DownloadIndex, for an item built from the source's type, id
 * and requested size. The stream is kept in a field so that cleanup can close it and clear the
 * field. The expected order is loadData, then cleanup, on the worker thread. cancel does nothing.
 */
package unnamed;

import android.support.annotation.Dimension;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.Priority;

import java.io.InputStream;

/**
 * Direct implementation of {@link StreamFetcher}.
 * This implementation opens the stream of the image directly.
 */
public final class DirectStreamFetcher implements StreamFetcher {

    @Nullable
    private InputStream inputStream;

    public DirectStreamFetcher() {
    }

    @Nullable
    @Override
    @WorkerThread
    public InputStream loadData(@NonNull Priority priority, @NonNull ImageSource imageSource, @Dimension int inWidth, @Dimension int inHeight) {
        // A second loadData without a cleanup in between overwrites the field, so cleanup closes
        // only the latest stream.
        inputStream = DownloadIndex.getStream(ImageItem.createImage(imageSource.getImageType(), imageSource.getImageId(), inWidth, inHeight));
        return inputStream;
    }

    @WorkerThread
    @Override
    public void cleanup() {
       Closeables.close(inputStream);
       // Clearing the field means a repeated cleanup never closes the same stream twice.
       inputStream = null;
    }

    @Override
    @MainThread
    public void cancel() {}
}
