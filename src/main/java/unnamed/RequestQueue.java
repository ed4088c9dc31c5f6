package unnamed;

/**
 * Hears how a request that a callback follows ends.
 */
public interface RequestQueue {
    void onRequestFailed(BaseRequestCallback callback, Request3 request);

    void onRequestFinished(BaseRequestCallback callback, Request3 request);

    void onRequestSucceeded(BaseRequestCallback callback, Request3 request);

    void onRequestError(BaseRequestCallback callback, Request3 request);

    /** Hands each end of a request to the callback that follows it. */
    final class CallbackQueue implements RequestQueue {
        @Override
        public final void onRequestFailed(BaseRequestCallback callback, Request3 request) {
            callback.onFailure(request);
        }

        @Override
        public final void onRequestFinished(BaseRequestCallback callback, Request3 request) {
            callback.onFinish(request);
        }

        @Override
        public final void onRequestSucceeded(BaseRequestCallback callback, Request3 request) {
            callback.onSuccess(request);
        }

        @Override
        public final void onRequestError(BaseRequestCallback callback, Request3 request) {
            callback.onError();
        }
    }
}
