/*
 * Builds batch requests through the injected RequestFactoryBase and maps the converted Boolean
 * onto the callback. createRequest always returns null, so sendLog ends with onFailure before any
 * request is built and before getLoader or onResult is used.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Sends log batches to the "batch" endpoint; single logs get no request.
 */
public class DefaultLogSender extends AbstractLogSender<Boolean, Boolean> {

    private static final String NAME = DefaultLogSender.class.getSimpleName();

    @NonNull private final RequestFactoryBase factoryBase;
    @NonNull private final RequestFactory requestFactory;

    public DefaultLogSender(@NonNull RemoteApi remoteApi,
                            @NonNull Clock clock,
                            @NonNull ConnectionMonitor connectionMonitor,
                            @NonNull RequestQueue requestQueue,
                            @NonNull ApiClient apiClient,
                            @NonNull RequestFactoryBase factoryBase,
                            @NonNull RequestFactory requestFactory) {
        super(remoteApi, clock, connectionMonitor, requestQueue, apiClient);
        this.factoryBase = factoryBase;
        this.requestFactory = requestFactory;
    }

    @Nullable
    @Override public final RequestSpec createRequest(@NonNull LogSource source) {
        // A null spec tells the base class to fail the send without a network call.
        return null;
    }

    @Nullable
    @Override
    public final RequestSpec createBatchRequest(@NonNull List logs) {
        DebugLog.trace();

        // The list is passed as is under the "logs" key, with the current analytics session.
        final RequestOptions options = new RequestOptions.Builder()
                .add("logs", logs)
                .build();
        return factoryBase.createRequest("batch", AnalyticsProvider.getSession(), options);
    }

    /**
     * Reachable only by a direct call, since sendLog stops at the null request.
     */
    @Override public final void onResult(@NonNull Boolean result, @NonNull SendCallback callback) {
        DebugLog.trace();
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @Override protected final void onBatchResult(@NonNull final Boolean result, @NonNull final SendCallback callback) {
        DebugLog.trace();
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    /**
     * The same Boolean loader as the batch path.
     */
    @NonNull @Override public final ResponseLoader<Response, Boolean> getLoader() {
        return requestFactory.getBooleanLoader();
    }

    @NonNull @Override public final ResponseLoader<Response, Boolean> getBatchLoader() {
        return requestFactory.getBooleanLoader();
    }
}
