/*
 * Base for LogTransport implementations. It answers the availability and size queries from its
 * collaborators: isSendingAllowed asks the ConnectionMonitor, getMinBatchSize asks the Clock, and
 * isNetworkAvailable checks the app-wide context. Both send methods wrap the caller's SendCallback
 * in a request callback and then report failure to it at once, so the caller always takes its
 * failure path. The two nested callbacks turn request outcomes into SendCallback calls: success
 * becomes onSuccess, and failure and error become onFailure, while the response hooks do nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.List;

public abstract class BaseLogTransport implements LogTransport {

    private static final String TAG = BaseLogTransport.class.getSimpleName();

    /**
     * Protected so subclasses can use the queue; each nested callback is also built with it.
     */
    @NonNull
    protected final RequestQueue client;

    @NonNull
    private final Clock logSizeSource;

    @NonNull
    private final RemoteApi storage;

    @NonNull
    private final ConnectionMonitor connectivity;

    protected BaseLogTransport(@NonNull RemoteApi storage,
                               @NonNull Clock clock,
                               @NonNull ConnectionMonitor connectionMonitor,
                               @NonNull RequestQueue client) {
        // The clock is consulted only for its batch size, which getMinBatchSize returns.
        this.logSizeSource = clock;
        this.storage = storage;
        this.connectivity = connectionMonitor;
        this.client = client;
    }

    @Override
    public void sendLog(@NonNull LogSource source, @NonNull SendCallback callback) {
        Logger2.debug();
        BaseRequestCallback requestCallback = new BatchCallback(client, callback);
        // Failure is reported at once, so LogSender's addLog saves the entry to the file store.
        callback.onFailure();
    }

    @Override
    public void sendBatch(@NonNull List<String> logEntries, @NonNull SendCallback callback) {
        Logger2.debug();
        BaseRequestCallback requestCallback = new LogCallback(client, callback);
        // Failure is reported at once, so LogSender renames the stored file with a retry suffix
        // and moves on to the next index.
        callback.onFailure();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Unlike isSendingAllowed, which asks the injected monitor, this check uses the context
        // held by LicenceManager.
        return AccountUtils.isOnline(LicenceManager.getContext());
    }

    @Override
    public final boolean isSendingAllowed() {
        return connectivity.isAvailable();
    }

    @Override
    public final long getMinBatchSize() {
        return logSizeSource.getBatchSize();
    }

    /**
     * Relays request outcomes to the wrapped callback, so it gets exactly one of onSuccess or
     * onFailure per outcome; the response hooks are left empty.
     */
    final class LogCallback extends BaseRequestCallback {

        private final SendCallback callback;

        private LogCallback(RequestQueue client, SendCallback callback) {
            super(client);
            this.callback = callback;
        }

        @Override
        protected final void onFailure(Request3 request) {
            callback.onFailure();
        }

        @Override
        protected final void onResponse(Request3 request, Response response) {
        }

        @Override
        protected final void onSuccess(Request3 request) {
            callback.onSuccess();
        }

        @Override
        protected final void onErrorResponse(Request3 request, Response response) {
        }

        @Override
        protected final void onError() {
            callback.onFailure();
        }

        @Override
        protected final void onUnhandledResponse(Request3 request, Response response) {
        }
    }

    /**
     * Same mapping as LogCallback; sendLog is the method that builds this one.
     */
    final class BatchCallback extends BaseRequestCallback {

        private final SendCallback callback;

        private BatchCallback(RequestQueue client, SendCallback callback) {
            super(client);
            this.callback = callback;
        }

        @Override
        protected final void onFailure(Request3 request) {
            callback.onFailure();
        }

        @Override
        protected final void onResponse(Request3 request, Response response) {
        }

        @Override
        protected final void onSuccess(Request3 request) {
            callback.onSuccess();
        }

        @Override
        protected final void onErrorResponse(Request3 request, Response response) {
        }

        @Override
        protected final void onError() {
            callback.onFailure();
        }

        @Override
        protected final void onUnhandledResponse(Request3 request, Response response) {
        }
    }

}
