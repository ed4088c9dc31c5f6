/*
 * Cache task that converts a request's raw result with a Transformer and stores the converted
 * value as the pending result, marking the state for cache writing. On failure it recycles the
 * request, clears the cache-write flag, logs the request tag and rethrows as a SpongeException.
 * Cancellation also recycles the request.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeException;

public final class TransformTask<T, V> extends CacheTask<T> {
    private Transformer<T, V> transformer;
    private LogSink logger;

    public TransformTask(@NonNull final Dispatcher dispatcher, @NonNull final CachedRequest<T> data, @NonNull
    final Transformer<T, V> transformer, @NonNull final LogSink _logger) {
        super(dispatcher, data);
        this.transformer = transformer;
        logger = _logger;
    }

    @Override
    public final void executeRequest() {
        final CachedRequest<T> cached = request;
        // A null raw result leaves the request unchanged.
        if (cached.result != null) {
            final Request3<T> spongeRequest = cached.request;
            try {
                final V transformedResult = transformer.transform(cached.result);
                cached.pendingResult = transformedResult;
                cached.state.setCacheWrite(true);
                // The original is released only when the transformer returned a different object.
                // An identity transform keeps it, since the pending result refers to it.
                if (transformedResult != cached.result) {
                    Closeables.release(cached.result);
                }
            } catch (final Exception e) {
                cached.recycle();
                cached.state.setCacheWrite(false);
                logger.error(getClass().getSimpleName(), e, "Cannot transform result for request %s", new Object[]{spongeRequest.getTag()});
                throw SpongeException.from(e);
            }
        }
    }

    @Override
    protected final void onCancelled() {
        request.recycle();
    }
}
