package unnamed;

import io.reactivex.Observable;

/**
 * Sends the app's requests to its API through the request manager; the answer, parsed, or the
 * failure reaches the subscriber on the main thread.
 */
public final class ApiClient {
    private final RequestManager2 requestManager;

    public ApiClient(RequestManager2 requestManager) {
        this.requestManager = requestManager;
    }

    public final <T> Observable<T> send(Request3<T> request) {
        return this.requestManager.execute(request);
    }
}
