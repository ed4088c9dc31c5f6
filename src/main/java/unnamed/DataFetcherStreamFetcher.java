/*
 * Adapts a Glide DataFetcher of input streams to StreamFetcher, forwarding load, cleanup and
 * cancel to the wrapped fetcher. The image source and requested size are ignored; only the
 * priority is passed on. Loading happens only while CoverUrlResolver.enabled is set; otherwise
 * null is returned and the fetcher is not touched.
 */
package unnamed;

import android.support.annotation.Dimension;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * A wrapper for DataFetcher
 */
public final class DataFetcherStreamFetcher implements StreamFetcher {

    @NonNull
    private final DataFetcher<InputStream> fetcher;

    public DataFetcherStreamFetcher(@NonNull DataFetcher<InputStream> fetcher) {
        this.fetcher = fetcher;
    }

    @Nullable
    @Override
    @WorkerThread
    @SneakyThrows
    public InputStream loadData(@NonNull Priority priority, @NonNull ImageSource imageSource, @Dimension int inWidth, @Dimension int inHeight) {
        InputStream result = null;
        if (CoverUrlResolver.enabled) {
            result = fetcher.loadData(priority);
        }
        return result;
    }

    @Override
    @WorkerThread
    public void cleanup() {
        // Forwarded even when loadData was skipped because the flag was off.
        fetcher.cleanup();
    }

    @Override
    @MainThread
    public void cancel() {
        fetcher.cancel();
    }
}
