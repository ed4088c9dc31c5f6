/*
 * Serves cover images from local storage as input streams for the image loader. loadData finds the
 * cover by the source's image id through CoverFileUtils and opens it, returning null when there is
 * no local file. No state is kept between calls, so cleanup and cancel have nothing to do, and
 * this class never closes the stream it hands out.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Dimension;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.Priority;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * StreamFetcher implementation for local stored covers
 */
public final class CoverStreamFetcher implements StreamFetcher{

    private final Context appContext;

    public CoverStreamFetcher(@NonNull Context context) {
        // Only the application context is kept, so the fetcher does not hold on to the
        // shorter-lived context passed in.
        appContext = context.getApplicationContext();
    }

    @Nullable
    @Override
    @WorkerThread
    public InputStream loadData(@NonNull Priority priority, @NonNull ImageSource imageSource, @Dimension int inWidth, @Dimension int inHeight) {
        File localCover = CoverFileUtils.findCoverFile(CoverFileUtils.coverDirSupplier(appContext), imageSource.getImageId());
        if (localCover != null) {
            try {
                return new FileInputStream(localCover);
            } catch (FileNotFoundException e) {
                // The file can disappear between the lookup and the open. loadData declares no
                // checked exceptions, so the FileNotFoundException is rethrown unchecked.
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    @Override
    @WorkerThread
    public void cleanup() {
    }

    @Override
    @MainThread
    public void cancel() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased at runtime, so the original checked exception propagates unchanged.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
