package unnamed;

import android.content.Context;

/**
 * The app's API client, created once by the application: the cache and the request manager
 * that serves every request of the app.
 */
public final class AppComponents {
    public final ConnectionMonitor connectionMonitor;
    public final CacheStore cacheStore;
    public final RequestManager2 requestManager;

    public AppComponents(Context context) {
        this.connectionMonitor = AppContainer.get(context).connectionMonitor();
        FormattedLogSink logger = new FormattedLogSink();
        this.cacheStore = new CacheStore(logger);
        RequestManager2.Builder builder = new RequestManager2.Builder(this.connectionMonitor);
        builder.logger = logger;
        builder.cacheRequestRunner = this.cacheStore;
        builder.convertCacheRequestRunner = this.cacheStore;
        this.requestManager = builder.build();
        this.activationCodeManager = new ActivationCodeManager(new RemoteApi(context.getString(deezer.android.app.R.string.api_base_url)), this);
    }

    /** The account calls (login, registration, phone activation) and their last results. */
    public final ActivationCodeManager activationCodeManager;

    /** Loaders of the API's answers. */
    public final RequestFactory requestFactory = new RequestFactory();

    /** A new handle on the request manager for each caller. */
    public final javax.inject.Provider<RequestManagerHandle> requestManagerProvider = new javax.inject.Provider<RequestManagerHandle>() {
        @Override
        public RequestManagerHandle get() {
            return new RequestManagerHandle(AppComponents.this.requestManager);
        }
    };
}
