/*
 * Sends batches of logs as a "batch" request built by the service provider, and reports success
 * when the response converts to true. Single-log sending is not available: sendLog calls
 * createRequest first, and that throws UnsupportedOperationException. As a result, neither
 * getLoader nor onResult is reached through sendLog, and the callback is never called.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

/**
 * Sends anonymous logs. Only batch sending is supported.
 */

public final class AnonymousLogSender extends AbstractLogSender<Void, Boolean> {
    /**
     * Used only as a RequestFactoryBase, through the cast in createBatchRequest.
     */
    private final ServiceProvider serviceProvider;
    private final RequestFactory requestFactory;

    public AnonymousLogSender(@NonNull RemoteApi remoteApi,
                              @NonNull Clock clock,
                              @NonNull ConnectionMonitor connectionMonitor,
                              @NonNull RequestQueue requestQueue,
                              @NonNull ApiClient apiClient,
                              @NonNull ServiceProvider serviceProvider,
                              @NonNull RequestFactory requestFactory) {
        super(remoteApi, clock, connectionMonitor, requestQueue, apiClient);
        this.serviceProvider = serviceProvider;
        this.requestFactory = requestFactory;
    }

    @Nullable
    @Override
    public final RequestSpec createRequest(@NonNull final LogSource source) {
        // sendLog reaches this first, so a single-log send throws here before any callback.
        throw new UnsupportedOperationException("Anonymous logs should only be sent in batch");
    }

    @Nullable
    @Override
    public final RequestSpec createBatchRequest(@NonNull final List logs) {
        DebugLog.trace();

        // The log list is put under "logs" as given, with no joining, together with the current
        // analytics session.
        final RequestOptions options = new RequestOptions.Builder()
                .add("logs", logs)
                .build();
        // The service provider is cast to RequestFactoryBase, so it must be one or this throws
        // ClassCastException.
        return ((RequestFactoryBase) serviceProvider).createRequest("batch", AnalyticsProvider.getSession(), options);
    }

    @Override
    public final void onResult(@NonNull final Void result, @NonNull final SendCallback callback) {
        // Unreachable through sendLog, which throws earlier in createRequest.
        throw new UnsupportedOperationException("Anonymous logs should only be sent in batch");
    }

    @Override
    public final boolean isNetworkAvailable() {
        // Also true when the session has no user token
        return super.isNetworkAvailable() || TextUtils.isEmpty(AnalyticsProvider.getSession().userToken);
    }

    @Override
    protected final void onBatchResult(@NonNull final Boolean result, @NonNull final SendCallback callback) {
        DebugLog.trace();
        // Unboxes the converted Boolean: true leads to onSuccess and false to onFailure.
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @NonNull
    @Override
    public final ResponseLoader<Response, Void> getLoader() {
        throw new UnsupportedOperationException("Anonymous logs should only be sent in batch");
    }

    @NonNull
    @Override
    public final ResponseLoader<Response, Boolean> getBatchLoader() {
        // The batch response is read as a Boolean, which onBatchResult then checks.
        return requestFactory.getBooleanLoader();
    }
}
