/*
 * Runs one step of a cached request on a worker thread. run() notifies the request's monitor and
 * calls the subclass's executeRequest between two cancellation checks. It records and reports any
 * SpongeException. Its finally block calls onRetry and re-enqueues the request on the dispatcher,
 * so the request goes back to the dispatcher whether the step succeeded, failed or threw.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.CancelledException;
import com.garlemex.core.sponge.exceptions.SpongeException;

public abstract class CacheTask<T> extends RequestTask<T> {
    public CacheTask(@NonNull final Dispatcher dispatcher, @NonNull final CachedRequest<T> request) {
        super(dispatcher, request);
    }

    /**
     * Reads the cancelled flag, which RequestManagerHandle sets when a newer cancellable request
     * with the same tag replaces this one; the onCancelled hook runs before the throw.
     */
    private void checkCancelled(Request3<T> rqRequest3) throws CancelledException {
        if (rqRequest3.cancelled) {
            onCancelled();
            throw new CancelledException("Cancelled");
        }
    }

    @Override
    public final void run() {
        final CachedRequest<T> cacheRequest = request;
        final RequestCallback callback = cacheRequest.monitor;
        callback.onFinish();
        final CachedRequest.RequestState state = cacheRequest.state;
        callback.onSuccess(state.getLoadType());

        final Request3<T> rqRequest3 = cacheRequest.request;
        try {
            checkCancelled(rqRequest3);
            executeRequest();
            checkCancelled(rqRequest3);
            callback.onProgress(state.getLoadType());
        } catch (final SpongeException sex) {
            cacheRequest.setException(sex);
            callback.onFailure(state.getLoadType(), sex);
        } finally {
            callback.onRetry();
            dispatcher.enqueue(cacheRequest);
        }
    }

    protected abstract void executeRequest();

    protected void onCancelled() {
    }

}
