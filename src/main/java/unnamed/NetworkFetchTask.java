/*
 * Runs the network fetch for a cached request once connectivity and the request's network policy
 * allow it. A refused check delivers event 1, raises the request to high priority and throws
 * before any network work. On success the new response replaces and closes any earlier one, a
 * cache-control value updates the tracer's maxAge, and priority returns to normal. On failure
 * priority rises, to immediate for timeouts, and an event chosen from the exception is delivered
 * before it is rethrown.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.SpongeException;

/**
 * Fetch Task to perform a network request
 *
 * @see Request3#performRequest(RequestRunner, CacheNode)
 */
class NetworkFetchTask<T> extends CacheTask<T> {
    public static final String TAG = NetworkFetchTask.class.getSimpleName();

    private NetworkExecutor networkExecutor;
    private RequestRunner cacheStore;

    public NetworkFetchTask(@NonNull Dispatcher dispatcher, @NonNull NetworkExecutor networkExecutor, @NonNull RequestRunner cacheStore, @NonNull CachedRequest<T> request) {
        super(dispatcher, request);
        this.networkExecutor = networkExecutor;
        this.cacheStore = cacheStore;
    }

    @Override
    @WorkerThread
    public final void executeRequest() {
        final CachedRequest<T> request = this.request;
        final Request3 baseRequest = request.request;
        final ConnectivityHolder connectivityHolder = dispatcher.scheduler;
        final int networkPolicy = baseRequest.networkPolicy;

        // 0 means networking is allowed, any other value is a network state error
        final int networkCheck;
        // Checks run in order offline mode, disconnected, then policy, so offline mode gives 3
        // even when there is also no connection.
        if (connectivityHolder.connectivity.offlineMode) {
            networkCheck = 3;
        } else if (connectivityHolder.connectivity.isDisconnected()) {
            networkCheck = 1;
        } else {
            // Policy 1 allows any connection and policy 2 only Wi-Fi; e.g. policy 2 on mobile data
            // gives 1, the same value as being disconnected. Any other policy throws before
            // anything is delivered.
            switch (networkPolicy) {
                case 1:
                    networkCheck = 0;
                    break;
                case 2:
                    networkCheck = connectivityHolder.connectivity.isOnWifi() ? 0 : 1;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown network policy " + networkPolicy);
            }
        }

        if (networkCheck != 0) {
            dispatcher.deliverEvent(request, 1);
            request.state.priority = CachedRequest.Priority.HIGH_PRIORITY;
            throw NetworkException.createFromNetworkState(networkCheck);
        }

        CacheNode tracer = request.tracer;

        final Request3 fetchRequest = request.request;
        Response httpResponse = null;
        try {
            // The request's own step runs with the cache store and tracer before the network call
            // is made.
            fetchRequest.performRequest(cacheStore, tracer);
            httpResponse = networkExecutor.execute(fetchRequest, request.monitor);

            // we were already holding a previous response, release it
            if (request.response != null && request.response != httpResponse) {
                Closeables.close(request.response);
            }

            if (httpResponse != null) {
                // A cache-control value from the response overwrites the tracer's maxAge; without
                // one the existing value stays.
                final MediaTime networkExpiry = httpResponse.getCacheControl();
                if (networkExpiry != null) {
                    request.tracer.maxAge = networkExpiry.getValue();
                }
            }

            // Stored only after any earlier response is closed, so onCancelled closes this new
            // one.
            request.response = httpResponse;


            request.state.priority = CachedRequest.Priority.NORMAL_PRIORITY;

        } catch (Exception e) {
            // High priority is the default for a failure; only a timeout raises it further to
            // immediate.
            request.state.priority = CachedRequest.Priority.HIGH_PRIORITY;

            Closeables.close(httpResponse);

            SpongeException exception = SpongeException.from(e);
            int event;
            if (exception instanceof NetworkException) {
                NetworkException networkException = (NetworkException) exception;
                if (networkException.isTimeOut()) {
                    request.state.priority = CachedRequest.Priority.IMMEDIATE_PRIORITY;
                }
                // Event 4 is the default; failures caused by the network use event 1, the same
                // event as a refused connectivity check.
                event = 4;
                if (networkException.isCausedByNetworkFailure()) {
                    event = 1;
                }

                logger.warn(TAG, exception, "Network issue: %s", networkException.isCausedByNetworkFailure() ? "No network / timeout" : "");
            } else {
                logger.error(TAG, exception, "Network Issue");
                event = 4;
            }

            dispatcher.deliverEvent(request, event);
            throw exception;
        }
    }

    @Override
    protected final void onCancelled() {
        // Closes whatever response is stored on the request, which after a successful fetch is the
        // one from this task.
        Closeables.close(request.response);
    }
}
