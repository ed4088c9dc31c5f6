/*
 * Sends batches of logs as an "onboarding_sbatch" request built by the injected
 * RequestFactoryBase, and maps the converted Boolean onto the callback. The single-log methods
 * throw UnsupportedOperationException. Because sendLog calls createRequest first, a single-log
 * send throws from there and never reaches the callback.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Sends onboarding logs. Only batch sending is supported.
 */
public class OnboardingLogSender extends AbstractLogSender<Void, Boolean> {

    private static final String NAME = OnboardingLogSender.class.getSimpleName();

    /**
     * Supplies only the Boolean loader used for batches.
     */
    @NonNull private final RequestFactory requestFactory;
    /**
     * Builds the batch request.
     */
    @NonNull private final RequestFactoryBase factoryBase;

    public OnboardingLogSender(@NonNull RemoteApi remoteApi,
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
    @Override
    public final RequestSpec createRequest(@NonNull final LogSource source) {
        // sendLog calls this before anything else, so the exception leaves sendLog itself.
        throw new UnsupportedOperationException("Onboarding logs should only be sent in batch");
    }

    @Nullable
    @Override
    public final RequestSpec createBatchRequest(@NonNull final List logs) {
        DebugLog.trace();

        // The list goes in unchanged under "logs", together with the current analytics session.
        final RequestOptions options = new RequestOptions.Builder()
                .add("logs", logs)
                .build();
        return factoryBase.createRequest("onboarding_sbatch", AnalyticsProvider.getSession(), options);
    }

    @Override
    public final void onResult(@NonNull Void result, @NonNull SendCallback callback) {
        // Unreachable through sendLog, which throws earlier in createRequest.
        throw new UnsupportedOperationException("Onboarding logs should only be sent in batch");
    }

    @Override protected final void onBatchResult(@NonNull final Boolean result, @NonNull final SendCallback callback) {
        DebugLog.trace();
        // Unboxes the Boolean: true means onSuccess and false means onFailure.
        if (result) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    @NonNull
    @Override
    public final ResponseLoader<Response, Void> getLoader() {
        throw new UnsupportedOperationException("Onboarding logs should only be sent in batch");
    }

    @NonNull
    @Override
    public final ResponseLoader<Response, Boolean> getBatchLoader() {
        return requestFactory.getBooleanLoader();
    }
}
