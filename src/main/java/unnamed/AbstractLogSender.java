/*
 * Turns a single log or a list of logs into a request and reports the outcome through a
 * SendCallback. Subclasses supply the request body, the loader that converts the response and the
 * handling of the converted result: createRequest, getLoader and onResult serve one log, while
 * createBatchRequest, getBatchLoader and onBatchResult serve a batch. Each send calls its create
 * method first, and a null spec ends the send with onFailure and no request. Otherwise the built
 * request goes to ApiClient; its success value goes to the matching result hook and any error
 * becomes onFailure.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public abstract class AbstractLogSender<ResultR, BatchResultB> extends BaseLogTransport {

    public static final String NAME = AbstractLogSender.class.getSimpleName();

    /**
     * Sends every request built here, on both the single-log and the batch path.
     */
    @NonNull private final ApiClient apiClient;

    public AbstractLogSender(@NonNull RemoteApi remoteApi,
                             @NonNull Clock clock,
                             @NonNull ConnectionMonitor connectionMonitor,
                             @NonNull RequestQueue requestQueue,
                             @NonNull ApiClient apiClient) {
        super(remoteApi, clock, connectionMonitor, requestQueue);
        this.apiClient = apiClient;
    }

    @Override
    public final void sendLog(@NonNull final LogSource logSource,
                              @NonNull final SendCallback callback) {
        DebugLog.trace();
        // Runs before getLoader, so a subclass that returns null here is never asked for its
        // loader.
        RequestSpec request = createRequest(logSource);
        if (request == null) {
            callback.onFailure();
            return;
        }
        RequestBuilder builder = RequestBuilder.create(request, getLoader());
        // Each log send is marked not cacheable and uses the network-only policy; sendBatch sets
        // the same two values.
        builder.cacheable = false;
        // The channel picks the path: a channel of "stream" gives "log/stream". Locale.US keeps
        // the formatting independent of the device locale.
        builder.path = String.format(Locale.US, "log/%s", logSource.getChannel());
        builder.policy = NetworkPolicy.networkOnly();
        Request3<ResultR> requestData = builder.build();

        // The converted ResultR goes to the subclass hook; any error is reported only as
        // onFailure, and the Throwable is dropped.
        apiClient.send(requestData)
                .subscribe(new Consumer<ResultR>() {
                    @Override
                    public final void accept(ResultR result) {
                        AbstractLogSender.this.onResult(result, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Receives the single-log result as converted by the loader from getLoader, together with the
     * callback that was passed to sendLog.
     */
    public abstract void onResult(@NonNull ResultR result, @NonNull SendCallback callback);

    /**
     * Returning null makes sendLog fail at once through the callback.
     */
    @Nullable public abstract RequestSpec createRequest(@NonNull LogSource source);

    @Override
    public final void sendBatch(@NonNull List<String> logs,
                                @NonNull final SendCallback callback) {
        DebugLog.trace();
        RequestSpec request = createBatchRequest(logs);
        if (request == null) {
            callback.onFailure();
            return;
        }
        RequestBuilder builder = RequestBuilder.create(request, getBatchLoader());
        builder.cacheable = false;
        // Every batch uses this one fixed path, whatever it contains.
        builder.path = "log/batch";
        builder.policy = NetworkPolicy.networkOnly();
        Request3<BatchResultB> requestData = builder.build();

        apiClient.send(requestData)
                .subscribe(new Consumer<BatchResultB>() {
                    @Override
                    public final void accept(BatchResultB result) {
                        AbstractLogSender.this.onBatchResult(result, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }

    protected abstract void onBatchResult(@NonNull BatchResultB result, @NonNull SendCallback callback);

    /**
     * Returning null makes sendBatch fail at once through the callback.
     */
    @Nullable public abstract RequestSpec createBatchRequest(@NonNull List<String> logs);

    /**
     * Converts the raw Response into ResultR for the single-log path.
     */
    @NonNull public abstract ResponseLoader<Response, ResultR> getLoader();

    @NonNull public abstract ResponseLoader<Response, BatchResultB> getBatchLoader();
}
