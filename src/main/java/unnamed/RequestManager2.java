/*
 * Wires the request engine. Builder fills in a default for each collaborator that can have one;
 * cacheRequestRunner and convertCacheRequestRunner must be set by the caller. The private
 * constructor then hands all executors and runners to one Dispatcher. Callers either get a
 * RequestManagerHandle from createManager(), which registers callbacks and posts requests to that
 * Dispatcher, or call execute() to get an Rx Observable for one request; both paths share the
 * manager's Dispatcher and logger.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

public final class RequestManager2 {
    /**
     * Runs subscriptions on a cached thread pool created for this manager alone.
     */
    public final Scheduler rxScheduler;
    /**
     * Wraps transformExecutor, the same executor the Dispatcher receives, so Rx transforms and
     * dispatcher transforms share it; by default that is one thread.
     */
    public final Scheduler transformScheduler;
    LogSink logger;
    Dispatcher dispatcher;

    private RequestManager2(@NonNull final LogSink logger, @NonNull final ExecutorService cacheExecutor, @NonNull final ExecutorService convertExecutorDB, @NonNull final ExecutorService convertExecutor, @NonNull final ExecutorService networkExecutor, @NonNull final ExecutorService stickyCallbackExecutor, @NonNull final ExecutorService transformExecutor, @NonNull final RequestRunner cacheRequestRunner, @NonNull final NetworkExecutor networkRequestRunner, @NonNull final Converter convertCacheRequestRunner, @NonNull final ConnectivityHolder networkDispatcher, @NonNull final RequestCallbackFactory stickyCallbackRunner) {
        dispatcher = new Dispatcher(cacheExecutor, convertExecutorDB, convertExecutor, networkExecutor, stickyCallbackExecutor, transformExecutor, cacheRequestRunner, networkRequestRunner, convertCacheRequestRunner, networkDispatcher, stickyCallbackRunner, logger);
        this.logger = logger;
        rxScheduler = Schedulers.from(Executors.newCachedThreadPool(new NamedThreadFactory("RxSubscribe")));
        transformScheduler = Schedulers.from(transformExecutor);


    }

    /**
     * Each call makes a new handle with started false; requests it posts are keyed to that handle
     * inside the Dispatcher.
     */
    public final RequestManagerHandle createManager() {
        final RequestManagerHandle manager = new RequestManagerHandle(this);
        return manager;
    }

    public final <T> Observable<T> execute(final Request3<T> request) {
        // A new ResultObservable bound to this manager is made per call.
        return new ResultObservable(this).observable(request);
    }

    /**
     * Public fields may be set before build(); any that are still null get a default, except the
     * cache runner and converter, which have none.
     */
    public static final class Builder {

        public LogSink logger;
        public RequestCallbackFactory stickyCallbackRunner;
        public NetworkExecutor networkRequestRunner;
        public RequestRunner cacheRequestRunner;
        public Converter convertCacheRequestRunner;

        private ExecutorService cacheExecutor;
        private ExecutorService convertDbExecutor;
        private ExecutorService convertExecutor;
        private ExecutorService networkExecutor;
        private ExecutorService stickyExecutor;
        private ExecutorService transformExecutor;


        @NonNull
        private ConnectionMonitor httpClient;
        private ConnectivityHolder networkDispatcher;
        private OkHttpClient cacheHelper;

        /**
         * The connection monitor is the only constructor argument; it backs the default
         * ConnectivityHolder.
         */
        public Builder(@NonNull final ConnectionMonitor httpClient) {
            this.httpClient = httpClient;


        }

        public final RequestManager2 build() {
            // The logger default must come first, because the sticky-callback factory and network
            // runner defaults below take it.
            if (logger == null) {
                logger = new FormattedLogSink();
            }

            if (stickyCallbackRunner == null) {
                stickyCallbackRunner = new MonitorFactory(logger);
            }

            if (cacheExecutor == null) {
                final NamedThreadPool pool = NamedThreadPool.create(2, 2, TimeUnit.SECONDS, "SpongeCache");
                // Cache and convert pools keep their core threads (allowCoreThreadTimeOut false);
                // the DB-convert, network and sticky pools let idle core threads end.
                pool.allowCoreThreadTimeOut(false);
                cacheExecutor = pool;
            }

            if (convertDbExecutor == null) {
                final NamedThreadPool pool = NamedThreadPool.create(1, 1, TimeUnit.SECONDS, "SpongeConvert_inDB");
                pool.allowCoreThreadTimeOut(true);
                convertDbExecutor = pool;
            }

            if (convertExecutor == null) {
                final NamedThreadPool pool = NamedThreadPool.create(2, 2, TimeUnit.SECONDS, "SpongeConvert");
                pool.allowCoreThreadTimeOut(false);
                convertExecutor = pool;
            }

            if (networkExecutor == null) {
                final NamedThreadPool pool = NamedThreadPool.create(3, 3, TimeUnit.SECONDS, "SpongeNetwork");
                pool.allowCoreThreadTimeOut(true);
                networkExecutor = pool;
            }

            if (stickyExecutor == null) {
                final NamedThreadPool pool = NamedThreadPool.create(1, 1, TimeUnit.SECONDS, "SpongeStickyCallback");
                pool.allowCoreThreadTimeOut(true);
                stickyExecutor = pool;
            }

            if (transformExecutor == null) {
                // A single-threaded executor, so by default transforms run one at a time in
                // submission order.
                transformExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("SpongeTransformer"));
            }

            if (networkDispatcher == null) {
                networkDispatcher = new ConnectivityHolder(httpClient);
            }

            // Must be filled before the network runner default, which is built on it; a plain
            // OkHttpClient is used when none is set.
            if (cacheHelper == null) {
                cacheHelper = new OkHttpClient();
            }

            if (networkRequestRunner == null) {
                networkRequestRunner = new NetworkExecutor(cacheHelper, logger);
            }

            // The cache runner and converter get no default and are checked with Preconditions
            // before the manager is built.
            Preconditions.checkNotNull(cacheRequestRunner, "You must provide a cacheRequestRunner");
            Preconditions.checkNotNull(convertCacheRequestRunner, "You must provide a convertCacheRequestRunner");
            return new RequestManager2(logger, cacheExecutor, convertDbExecutor, convertExecutor, networkExecutor, stickyExecutor, transformExecutor, cacheRequestRunner, networkRequestRunner, convertCacheRequestRunner, networkDispatcher, stickyCallbackRunner);
        }
    }

}
