package unnamed;

/**
 * Follows one request; its queue tells it how the request ended. Each hook does nothing unless a
 * subclass overrides it.
 */
public abstract class BaseRequestCallback {
    protected final RequestQueue queue;

    protected BaseRequestCallback(RequestQueue queue) {
        this.queue = queue;
    }

    protected void onSuccess(Request3 request) {
    }

    protected void onFailure(Request3 request) {
    }

    protected void onError() {
    }

    protected void onFinish(Request3 request) {
    }

    protected void onResponse(Request3 request, Response response) {
    }

    protected void onErrorResponse(Request3 request, Response response) {
    }

    protected void onUnhandledResponse(Request3 request, Response response) {
    }
}
