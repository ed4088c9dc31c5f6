package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Loads a cover only if Glide already has it, waiting a bounded time, so a caller can show it
 * without starting a new request.
 */
public class CoverCacheLoader {

    /**
     * Upper bound on waiting for Glide's result; past it the lookup gives null.
     */
    private static final long lookupTimeoutMs = TimeUnit.SECONDS.toMillis(3);
    /**
     * Upper bound on waiting for the shared lock before the lookup goes ahead anyway.
     */
    private static final long lockTimeoutMs = TimeUnit.SECONDS.toMillis(5);
    /**
     * Static, so lookups from every instance are serialized together.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * A cached bitmap paired with the Glide target that holds it, so the caller can later release
     * that target.
     */
    public final static class CachedCover {

        @NonNull
        final Bitmap bitmap;
        @NonNull
        final Target<Bitmap> target;

        public CachedCover(@NonNull Bitmap bitmap, @NonNull Target<Bitmap> target) {
            this.bitmap = bitmap;
            this.target = target;
        }

    }

    @NonNull
    private final RequestManager requestManager;
    @NonNull
    private final CoverModelLoader coverLoader;

    private static final String tag = CoverCacheLoader.class.getSimpleName();

    public CoverCacheLoader(@NonNull RequestManager requestManager, @NonNull CoverModelLoader coverLoader) {
        this.requestManager = requestManager;
        this.coverLoader = coverLoader;
    }

    /**
     * Blocks the calling thread for up to about 8 seconds (5 for the lock, 3 for the result).
     * Returns null on timeout, cancel, interrupt or load failure.
     */
    @SuppressFBWarnings("IMSE_DONT_CATCH_IMSE")
    final CachedCover loadCachedCover(@NonNull ContentItem track, int width, int height) {

        FutureTarget<Bitmap> futureTarget = null;
        Bitmap cachedCover = null;

        try {
            try {
                // The return value is ignored: after a lock timeout the lookup still runs, only
                // without holding the lock.
                lock.tryLock(lockTimeoutMs, TimeUnit.MILLISECONDS);
                futureTarget = requestManager
                        .using(coverLoader)
                        .load(track)
                        .asBitmap()
                        .into(width, height);
                cachedCover = futureTarget.get(lookupTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException | InterruptedException e) {
                Logger2.error(e);
                return null;
            } catch (ExecutionException e) {
                // A failure without a message is treated as a cache miss and logged as a warning;
                // any other failure is logged as an error.
                if (TextUtils.isEmpty(e.getMessage())) {
                    new StringBuilder("Track: [ ").append(track).append(" ] could not be found in Glide's Cache");
                    Logger2.warn();
                } else {
                    Logger2.error(e);
                }
                return null;
            }

            new StringBuilder("requestCover: a cover for track: [ ").append(track).append(" ] was found in " +
                    "CacheRepository");
            Logger2.debug();

            // The target goes back with the bitmap so its owner can clear it later.
            return new CachedCover(cachedCover, futureTarget);
        } finally {
            try {
                // Throws when tryLock timed out, because this thread then does not hold the lock;
                // the catch below swallows that case.
                lock.unlock();
            } catch (IllegalMonitorStateException e) {
                // the lock is not held when tryLock timed out
            }
        }
    }
}
