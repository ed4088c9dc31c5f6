package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Answers cover requests from the last posted cover, then from Glide's cache, and otherwise starts
 * a Glide load whose result is posted to the handler.
 */
public class GlideCoverProvider implements CoverProvider {

    public final static String TAG = GlideCoverProvider.class.getSimpleName();

    /**
     * Last cover posted, so a repeated request for the same track can skip the lookup. A single
     * instance is shared by all listeners of one provider.
     */
    public static final class PendingCover {
        ContentItem track;
        Bitmap bitmap;
    }

    public final static class Builder {

        @NonNull
        final Context context;
        @NonNull
        final CoverRequest requestFactory;

        CoverOptions options;

        public CoverCacheLoader cacheLoader;
        CoverCache coverCache;
        TagHolder fallback;

        public Builder(@NonNull Context context, @NonNull CoverRequest requestFactory) {
            this.context = context;
            this.requestFactory = requestFactory;
        }

        /**
         * Without explicit options, only the local cache lookup (bit 1) is allowed.
         */
        public final CoverProvider build() {
            if (options == null) {
                FlagCoverOptions.Builder optionsBuilder = new FlagCoverOptions.Builder();
                optionsBuilder.flags |= 1;
                options = optionsBuilder.build();
            }

            if (coverCache == null) {
                coverCache = new CoverCache() {
                };
            }
            return new GlideCoverProvider(this);
        }

    }

    /**
     * Wraps the caller's callback and forwards every call to it.
     */
    static final class ForwardingCallback implements CoverCallback {

        @NonNull
        private final CoverCallback callback;
        @NonNull
        final ContentItem track;

        private ForwardingCallback(@NonNull CoverCallback callback, @NonNull ContentItem track) {
            this.callback = callback;
            this.track = track;
        }

        @Override
        public final void onCoverReady(@NonNull ContentItem track, Target<Bitmap> target, Bitmap resource) {
            callback.onCoverReady(track, target, resource);
        }

        @Override
        public final void onCoverFailed(@NonNull ContentItem track, Target<Bitmap> target, Exception e) {
            callback.onCoverFailed(track, target, e);
        }

    }

    /**
     * Turns Glide results into callback calls on the provider's handler thread.
     */
    static final class CoverListener implements RequestListener {

        @NonNull
        final ForwardingCallback callback;
        @NonNull
        private final PendingCover pending;
        @NonNull
        private final CoverCache coverCache;
        @NonNull
        private final Handler handler;
        @NonNull
        private final TagHolder fallback;
        @Nullable
        Bitmap errorBitmap;

        private CoverListener(
                @NonNull ForwardingCallback callback, @NonNull PendingCover pending,
                @NonNull CoverCache coverCache, @NonNull Handler handler, @NonNull TagHolder fallback) {

            this.callback = callback;
            this.pending = pending;
            this.coverCache = coverCache;
            this.handler = handler;
            this.fallback = fallback;
        }

        /**
         * Records the bitmap as the pending cover right away, before the posted callback runs, so
         * the next request for the same track reuses it.
         */
        public final boolean postCover(final Bitmap bitmap, final ContentItem track, final Target<Bitmap> target) {
            pending.track = track;
            pending.bitmap = bitmap;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    String tag = TAG;
                    new StringBuilder("onResourceReady() called with: resource = [").append(bitmap).append("], model = [")
                            .append(track).append("], target = [").append(target).append("]");
                    Logger2.debug();
                    callback.onCoverReady(track, target, bitmap);
                }
            });

            // True tells Glide the result is handled, so Glide does not set it on the target
            // itself.
            return true;
        }

        @Override
        public final boolean onException(final Exception e, Object model, final Target target, boolean isFirstResource) {
            final ContentItem track = (ContentItem) model;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The error bitmap is first handed over as a ready cover, and the failure is
                    // still reported afterwards.
                    if (errorBitmap != null) {
                        callback.onCoverReady(track, target, errorBitmap);
                    }

                    callback.onCoverFailed(track, target, e);
                }
            });

            return true;
        }

        @Override
        public final boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
            return postCover((Bitmap) resource, (ContentItem) model, target);
        }

    }

    @NonNull
    private final CoverRequest requestFactory;
    @NonNull
    private final CoverCache coverCache;
    @Nullable
    private final CoverCacheLoader cacheLoader;
    @NonNull
    private final CoverOptions options;
    @NonNull
    private final TagHolder fallback;

    private final PendingCover pendingCover = new PendingCover();

    /**
     * Created lazily on the first request, so it binds to the Looper of the thread that makes that
     * request. That thread therefore needs a Looper.
     */
    private Handler handler;

    private GlideCoverProvider(Builder builder) {
        requestFactory = builder.requestFactory;
        options = builder.options;
        cacheLoader = builder.cacheLoader;
        coverCache = builder.coverCache;
        fallback = builder.fallback;
    }

    /**
     * Dropping the pending cover makes the next request for any track go through the cache or
     * Glide again.
     */
    @Override
    public final void clear() {
        pendingCover.track = null;
        pendingCover.bitmap = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * This method MUST be called from non UI thread.
     *
     * @param track The provided {@link ContentItem} for which the cover is needed.
     * @param callback This callback will be filled with the bitmap.
     * @param errorBitmap A provided {@link Bitmap} for this request in case of error downloading it.
     * @param width Width of the needed {@link Bitmap}.
     * @param height Height of the needed {@link Bitmap}.
     */
    @WorkerThread
    @Override
    public final void requestCover(@NonNull ContentItem track, @NonNull CoverCallback callback,
                                   @NonNull Bitmap errorBitmap, int width, int height) {

        new StringBuilder("requestCoverImage() called with: track = [").append(track).append("], callback = [")
                .append(callback).append("], errorBitmap = [").append(errorBitmap).append("], width = [")
                .append(width).append("], height = [").append(height).append("]");
        Logger2.debug();

        new StringBuilder("requestCover: a cover for track: [ ").append(track).append(" ]");
        Logger2.debug();

        // Stays null when the bitmap comes from the pending cover; it is set only by a cache hit.
        Target<Bitmap> waitForTarget = null;

        /**
         * Reuse the last posted cover if it belongs to the same track.
         */
        Bitmap pendingBitmap = track.equals(pendingCover.track) ? pendingCover.bitmap : null;
        Bitmap bitmap = pendingBitmap;

        if (bitmap == null) {

            // Remote tracks follow the network flag, queued or pending ones the fallback flag, and
            // all others the local cache flag.
            boolean cacheEnabled;
            if (track.isRemote()) {
                cacheEnabled = options.allowsNetwork();
            } else if (track.isQueued() || track.isPending()) {
                cacheEnabled = options.allowsFallback();
            } else {
                cacheEnabled = options.allowsLocalCache();
            }

            boolean fetchFromCache = cacheEnabled && cacheLoader != null;
            if (fetchFromCache) {

                /**
                 * Blocking call!
                 */
                CoverCacheLoader.CachedCover loaderResult = cacheLoader.loadCachedCover(track, width, height);
                if (loaderResult != null) {
                    bitmap = loaderResult.bitmap;
                    waitForTarget = loaderResult.target;
                }
            } else {
                new StringBuilder("requestCover: a cover for track: [ ").append(track).append(" ] was found in " +
                        "local cache");
                Logger2.debug();
            }
        } else {
            new StringBuilder("requestCover: a cover for track: [ ").append(track).append(" ] was found in " +
                    "local cache");
            Logger2.debug();
        }

        if (handler == null) {
            handler = new Handler();
        }

        CoverListener listener = new CoverListener(
                new ForwardingCallback(callback, track),
                pendingCover, coverCache, handler, fallback);
        listener.errorBitmap = errorBitmap;

        // A hit is posted and the method returns; Glide is asked to load only on a miss.
        if (bitmap != null) {
            listener.postCover(bitmap, track, waitForTarget);
            return;
        }

        requestFactory
                .requestManager
                .using(requestFactory.coverLoader)
                .load(track)
                .asBitmap()
                .listener(listener)
                .into(width, height);
    }

}
