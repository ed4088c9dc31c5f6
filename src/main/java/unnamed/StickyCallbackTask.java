/*
 * Delivers a request's stored outcome to a result callback: a non-null pending result goes to
 * onSuccess, otherwise the stored exceptions go to onError. The stored result is cleared
 * afterwards in every case.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

public final class StickyCallbackTask<T, V> extends CacheTask<T> {
    private ResultCallback3<V> callback;

    public StickyCallbackTask(@NonNull final Dispatcher dispatcher, @NonNull final CachedRequest<T> data, @NonNull
    final ResultCallback3<V> object) {
        super(dispatcher, data);
        callback = object;
    }

    @Override
    public final void executeRequest() {
        // With no callback the request is left untouched.
        if (callback == null) {
            return;
        }
        final CachedRequest<T> cached = request;
        final Object objectResult = cached.pendingResult;
        final SpongeExceptions spongeException = cached.exceptions;
        try {
            if (objectResult != null) {
                callback.onSuccess((V) objectResult);
            } else {
                callback.onError(spongeException);
            }
            // Set only after the callback returns. If the callback throws, the error is logged and
            // rethrown, and the finally block recycles the request while delivered is false.
            cached.delivered = true;
        } catch (final Exception e) {
            logger.error("StickyCallbacksTask", e, "Error in sticky callback", new Object[0]);
            throw e;
        } finally {
            if (!cached.delivered) {
                cached.recycle();
            }
            cached.setResult(null);
        }
    }
}
