package unnamed;

import android.support.annotation.NonNull;

/**
 * Runs the requests of one API service for a screen, on a request manager handle of its own that
 * the screen starts and stops; each request's result goes to the callback attached to its task.
 */
public abstract class BaseFetcher<F extends ApiServiceFactory> implements AccessFetcher {
    protected final AppComponents appComponentProvider;
    protected final RemoteApi locator;
    protected final SimpleRequestRegistry<F> registry;
    protected final CacheStore configStore;
    protected final LogSink logSink;
    protected final RequestManagerHandle requestHandle;

    protected BaseFetcher(@NonNull AppComponents components, @NonNull RemoteApi remoteApi, @NonNull RequestRegistry<F> requestRegistry, @NonNull CacheStore configStore, @NonNull LogSink logSink) {
        this.appComponentProvider = components;
        this.locator = remoteApi;
        // The registries of the API services are SimpleRequestRegistry (OfferRequestRegistryFactory).
        this.registry = (SimpleRequestRegistry<F>) requestRegistry;
        this.configStore = configStore;
        this.logSink = logSink;
        this.requestHandle = components.requestManagerProvider.get();
    }

    protected final <R> void attachCallback(@NonNull FetchTask<?, R> task, @NonNull FetchCallback<R> callback) {
        task.callback = callback;
    }

    @Override
    public final void start() {
        this.requestHandle.started = true;
    }

    @Override
    public final void stop() {
        this.requestHandle.stop();
    }
}
