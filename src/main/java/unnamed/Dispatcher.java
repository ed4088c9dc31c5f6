/*
 * Moves each CachedRequest through a tree of processing nodes by passing it back and forth between
 * a background handler thread and the main thread. enqueue posts MSG_UPDATE_REQUEST_STATE. The
 * dispatch thread then moves the request's policy tree to the first child node whose filter
 * accepts the request state and routes the request, by that node's type, to a cache read, network
 * fetch, conversion, transform, sticky delivery or main-thread delivery. Main-thread delivery, and
 * the branches that find no sticky callback or no transformer, call enqueue again, so the loop
 * repeats until no child matches or the request is cancelled. At that point the completion
 * listener is told and the request's map entries are removed. Callbacks, sticky callbacks and
 * transformers are looked up by Request3 in maps that both threads touch.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Routes requests to their executors and coordinates ui callbacks.
 */
class Dispatcher {
    final ConnectivityHolder scheduler;

    static final String TAG = Dispatcher.class.getSimpleName();
    /* Queues redirecting to executors */
    private final ExecutorService cacheExecutor, fastExecutor, slowExecutor,
            networkExecutor, stickyExecutor, transformExecutor;
    /* Loaders */
    private final RequestRunner cacheLoader;
    /**
     * Handed, together with cacheLoader, to every NetworkFetchTask created in the
     * MSG_NETWORK_FETCH case.
     */
    private final NetworkExecutor networkLoader;
    /**
     * Shared by every ConvertTask created in the MSG_CONVERT case.
     */
    private final Converter converter;
    /* Maps with results of request references */
    final Map<RequestManagerHandle, Set<Request3>> managerRequests;
    /**
     * A synchronized WeakHashMap keyed by request, so an entry does not by itself keep a Request3
     * reachable. It is read on the dispatch thread and on the main thread.
     */
    final Map<Request3, ResultCallback2> callbacks;
    /**
     * Unlike callbacks, these maps hold their keys strongly. The finishing branch of
     * MSG_UPDATE_REQUEST_STATE removes the stickyCallbacks and requestProcessors entries for a
     * request.
     */
    final Map<Request3, ResultCallback3> stickyCallbacks;
    final Map<Request3, Transformer> requestProcessors;
    final Map<String, Set<Request3>> taggedRequests;

    /* following threads */
    private final DispatcherThread dispatchThread;
    /**
     * Bound to the DispatcherThread looper, so routing and state transitions run one message at a
     * time on that single thread.
     */
    final Handler dispatchHandler;
    /**
     * Bound to the main looper; it carries payload delivery and events to the callbacks.
     */
    private final Handler mainHandler;
    /* Logger to log breadcrumbs and other important events */
    LogSink logger;
    /**
     * In this class it is used only when the MSG_ADD_NEW_REQUEST case wraps a Request3 into a
     * CachedRequest.
     */
    private RequestCallbackFactory monitorFactory;

    /**
     * Create a new dispatcher with the following executors
     *
     * @param cacheExecutor   executor to query Cacheloads
     * @param slowExecutor    executor to convert responses of non-local loaders
     * @param networkExecutor execute network reqs
     * @param stickyExecutor  executor for sticky callbacks
     */

    Dispatcher(@NonNull ExecutorService cacheExecutor,
               @NonNull ExecutorService fastExecutor,
               @NonNull ExecutorService slowExecutor,
               @NonNull ExecutorService networkExecutor,
               @NonNull ExecutorService stickyExecutor,
               @NonNull ExecutorService transformExecutor,
               @NonNull RequestRunner cacheLoader,
               @NonNull NetworkExecutor networkLoader,
               @NonNull Converter converter,
               @NonNull ConnectivityHolder scheduler,
               @NonNull RequestCallbackFactory monitorFactory,
               @NonNull LogSink logger) {
        // initialise executors
        this.cacheExecutor = cacheExecutor;
        this.fastExecutor = fastExecutor;
        this.slowExecutor = slowExecutor;
        this.networkExecutor = networkExecutor;
        this.stickyExecutor = stickyExecutor;
        this.transformExecutor = transformExecutor;
        // initialise loaders
        this.cacheLoader = cacheLoader;
        this.networkLoader = networkLoader;
        this.converter = converter;
        this.scheduler = scheduler;
        this.monitorFactory = monitorFactory;
        this.logger = logger;
        // threading
        this.callbacks = Collections.synchronizedMap(new WeakHashMap<Request3, ResultCallback2>());
        this.stickyCallbacks = new ConcurrentHashMap<>();
        this.requestProcessors = new ConcurrentHashMap<>();
        this.taggedRequests = new ConcurrentHashMap<>();
        // Weakly keyed like callbacks, so a RequestManagerHandle that is no longer reachable
        // elsewhere can drop out together with its request set.
        this.managerRequests = Collections.synchronizedMap(new WeakHashMap<RequestManagerHandle, Set<Request3>>());
        this.mainHandler = new MainHandler(this);
        this.dispatchThread = new DispatcherThread();
        // The thread has to be started before getLooper is called on the next line. getLooper
        // waits until the thread has prepared its looper, and returns null for a thread that was
        // never started.
        this.dispatchThread.start();
        this.dispatchHandler = new DispatchHandler(dispatchThread.getLooper(), this);
    }


    /**
     * Returns null when no callback was registered or the weakly held key is gone. The cast to the
     * request's result type is unchecked.
     */
    @Nullable
    private <T> ResultCallback2<T> getCallback(@NonNull Request3<T> request) {
        return callbacks.get(request);
    }


    /**
     * Perform the given request using one of the internal executor.
     *
     * @param cachedRequest the request that needs to be processed.
     */
    private void dispatch(final CachedRequest cachedRequest) {
        // Called only from the dispatch thread's handler. The type of the policy tree's current
        // node picks the next hop. Any type not listed here sends no message, so the request goes
        // no further.
        switch (cachedRequest.state.getLoadType()) {
            case SPONGE_CACHE:
                // Both cache node types go through sendDelayed. The second argument, 0 here and 3
                // for the forced variant, only ends up as the last constructor argument of
                // CacheReadTask.
                sendDelayed(cachedRequest, 0);
                return;
            case SPONGE_CACHE_FORCE:
                sendDelayed(cachedRequest, 3);
                return;
            case NETWORK:
                // Network, convert, transform and sticky hops post back to the dispatch handler
                // instead of submitting right away, so each task is built inside handleMessage on
                // the dispatch thread.
                Message message = dispatchHandler.obtainMessage(DispatchHandler.MSG_NETWORK_FETCH,
                                                                cachedRequest);
                dispatchHandler.sendMessage(message);
                return;
            case CONVERT:
                message = dispatchHandler.obtainMessage(DispatchHandler.MSG_CONVERT,
                                                        cachedRequest);
                dispatchHandler.sendMessage(message);
                return;
            case DELIVER:
                // Delivery goes to the main handler so that ResultCallback2 methods run on the UI
                // thread.
                message = mainHandler
                        .obtainMessage(MainHandler.DELIVER_PAYLOAD,
                                       cachedRequest);
                mainHandler.sendMessage(message);
                return;
            case TRANSFORM:
                message = dispatchHandler.obtainMessage(DispatchHandler.MSG_TRANSFORM,
                                                        cachedRequest);
                dispatchHandler.sendMessage(message);
                return;
            case DELIVER_STICKY:
                message = dispatchHandler.obtainMessage(DispatchHandler.MSG_DELIVER_STICKY,
                                                        cachedRequest);
                dispatchHandler.sendMessage(message);
                break;
        }
    }


    /**
     * Schedule a cache read of the task using the dispatch handler
     *
     * @param cachedRequest    the request to schedule
     * @param intervalSeconds value handed to the cache read task
     */
    private void sendDelayed(@NonNull CachedRequest cachedRequest, int intervalSeconds) {
        // Posted with sendMessage, so it is queued with no delay. The value travels in arg1 and is
        // read back as msg.arg1 in the MSG_SCHEDULE_PROCESS case.
        final Message message = dispatchHandler
                .obtainMessage(DispatchHandler.MSG_SCHEDULE_PROCESS, cachedRequest);
        message.arg1 = intervalSeconds;
        dispatchHandler.sendMessage(message);
    }

    /**
     * Will put this {@code CachedRequest} into the appropriate queue for processing.
     *
     * @param cachedRequest the request to enqueue
     */
    public final void enqueue(@NonNull CachedRequest cachedRequest) {
        // Callable from any thread because it only posts a message; the transition itself runs
        // later on the dispatch thread. The main handler and the dispatch handler's pass-through
        // branches call it to advance a request.
        final Message message = dispatchHandler
                .obtainMessage(DispatchHandler.MSG_UPDATE_REQUEST_STATE, cachedRequest);
        dispatchHandler.sendMessage(message);
    }


    /**
     * The event id rides in arg1. The main handler forwards it only if a callback is still
     * registered for the request, and otherwise drops it.
     */
    public final void deliverEvent(@NonNull CachedRequest cachedRequest, int eventId) {
        final Message message = mainHandler
                .obtainMessage(MainHandler.DELIVER_EVENT, cachedRequest);
        message.arg1 = eventId;
        mainHandler.sendMessage(message);
    }



    /**
     * A single background-priority looper thread that serialises all dispatch work.
     */
    final static class DispatcherThread extends HandlerThread {
        public DispatcherThread() {
            super("Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    @VisibleForTesting
    final static class DispatchHandler extends Handler {

        public static final int MSG_NETWORK_FETCH = 0x1;
        public static final int MSG_SCHEDULE_PROCESS = 0x2;
        public static final int MSG_ADD_NEW_REQUEST = 0x6;
        public static final int MSG_DELIVER_STICKY = 0x9;
        public static final int MSG_TRANSFORM = 10;
        public static final int MSG_UPDATE_REQUEST_STATE = 11;
        public static final int MSG_CONVERT = 12;

        private Dispatcher dispatcher;

        public DispatchHandler(Looper looper, @NonNull Dispatcher dispatcher) {
            super(looper);
            this.dispatcher = dispatcher;
        }

        /**
         * Messages that carry a CachedRequest are reported to its monitor before they are handled.
         * MSG_ADD_NEW_REQUEST carries a bare Request3, so it is not reported here.
         */
        @Override
        @WorkerThread
        public final void handleMessage(Message msg) {
            if(msg.obj instanceof CachedRequest) {
                ((CachedRequest)msg.obj).monitor.onMessage("handler_handle_" + msg.what);
            }

            switch (msg.what) {
                case MSG_NETWORK_FETCH:
                    CachedRequest cachedRequest = (CachedRequest) msg.obj;
                    NetworkFetchTask<Object> networkFetchTask = new NetworkFetchTask<>(dispatcher,
                                                                                       dispatcher.networkLoader,
                                                                                       dispatcher.cacheLoader, cachedRequest);
                    // Network fetches run on their own executor, apart from the cache and
                    // conversion work.
                    networkFetchTask.submit(dispatcher.networkExecutor);
                    break;
                case MSG_SCHEDULE_PROCESS:
                    cachedRequest = (CachedRequest) msg.obj;
                    CacheReadTask<Object> cacheLoaderTask = new CacheReadTask<>(dispatcher.cacheLoader,
                                                                                    dispatcher,
                                                                                    cachedRequest,
                                                                                    msg.arg1);
                    // msg.arg1 is the value set by sendDelayed: 0 for SPONGE_CACHE, 3 for
                    // SPONGE_CACHE_FORCE.
                    cacheLoaderTask.submit(dispatcher.cacheExecutor);
                    break;
                case MSG_ADD_NEW_REQUEST:
                    Request3 request = (Request3) msg.obj;
                    // Wraps the raw request. With RequestMonitor, onStart starts the total timer
                    // and onRetry starts the idle timer. The request is then dispatched on the
                    // tree's starting node without a filter transition first.
                    CachedRequest cachedRequest1 = CachedRequest.create(request, dispatcher.monitorFactory);
                    cachedRequest1.monitor.onMessage("perform_add_new_request");
                    cachedRequest1.monitor.onStart();
                    cachedRequest1.monitor.onRetry();
                    dispatcher.dispatch(cachedRequest1);
                    break;
                case MSG_DELIVER_STICKY:
                    cachedRequest = (CachedRequest) msg.obj;
                    // With a sticky callback, delivery is handed to StickyCallbackTask on the
                    // sticky executor, and this branch does not enqueue. Without one, the request
                    // moves straight on.
                    final ResultCallback3 stickyCallback = dispatcher.stickyCallbacks.get(cachedRequest.request);
                    if (stickyCallback != null) {
                        dispatcher.logger.debug("Found a stickycallback for request %s, delivering...",
                                                cachedRequest.request.getTag());
                        dispatcher.stickyExecutor.submit(new StickyCallbackTask(dispatcher, cachedRequest, stickyCallback));
                    }
                    else {
                        // no sticky callback: close an undelivered result and move on
                        if(!cachedRequest.delivered) {
                            cachedRequest.recycle();
                        }
                        dispatcher.enqueue(cachedRequest);
                    }
                    break;
                case MSG_TRANSFORM:
                    cachedRequest = (CachedRequest) msg.obj;
                    // With a transformer registered, the TransformTask runs on the transform
                    // executor. Without one, the step is skipped.
                    Transformer transformer = dispatcher.requestProcessors.get(cachedRequest.request);
                    if(transformer != null) {
                        TransformTask convertTask = new TransformTask<>(dispatcher, cachedRequest,
                                                                          transformer, dispatcher.logger);
                        dispatcher.transformExecutor.submit(convertTask);
                    } else {
                        // delegate directly to deliver
                        cachedRequest.state.setCacheWrite(true);
                        // Delivery reads pendingResult, so it is set to the untransformed result
                        // before the request moves on.
                        cachedRequest.pendingResult = cachedRequest.result;
                        dispatcher.enqueue(cachedRequest);
                    }
                    break;
                case MSG_UPDATE_REQUEST_STATE:
                    cachedRequest = (CachedRequest) msg.obj;
                    CachedRequest.RequestState state = cachedRequest.state;
                    boolean shouldDispatch = false;
                    NetworkPolicy mPolicy;
                    // A cancelled request skips the tree walk, which leaves shouldDispatch false
                    // and sends it straight to the finishing branch.
                    if(!cachedRequest.request.cancelled) {
                        mPolicy = state.cacheSettings;
                        NetworkPolicy.PolicyNode transition = null;
                        boolean transitioned;
                        // move to the first child node whose filter matches the current state
                        if(!CollectionUtils.isEmpty(mPolicy.cacheTree.children)) {
                            Iterator iterator = mPolicy.cacheTree.children.iterator();

                            outerloop:
                            while(true) {
                                FilterSpec spec;
                                do {
                                    if(!iterator.hasNext()) {
                                        break outerloop;
                                    }

                                    spec = (FilterSpec)iterator.next();
                                } while(!spec.filter.accept(state));

                                transition = spec.node;
                                break;
                            }
                        } else {
                            transition = null;
                        }

                        if(transition == null) {
                            transitioned = false;
                        } else {
                            // This NetworkPolicy is the request's cachePolicy, passed straight
                            // through by CachedRequest.create, so moving the tree here also moves
                            // it for the Request3 and for getLoadType.
                            mPolicy.cacheTree = transition;
                            transitioned = true;
                        }

                        shouldDispatch = transitioned;
                    }
                    if (shouldDispatch) {
                        dispatcher.dispatch(cachedRequest);
                    } else {
                        // not continuing, this request is done
                        cachedRequest.monitor.onFinish();

                        cachedRequest.monitor.onEnd();
                        if(!cachedRequest.delivered) {
                            dispatcher.logger.debug("Found 0 callback for request %s, closing result",
                                                    cachedRequest.request.getTag());
                            cachedRequest.recycle();
                        }
                        final ResultCallback2 callback = dispatcher.getCallback(cachedRequest.request);
                        if(callback instanceof ResultObservable.CompletionListener) {
                            ((ResultObservable.CompletionListener) callback).onDone();
                        }
                        // remove associations with that request
                        dispatcher.callbacks.remove(cachedRequest.request);
                        dispatcher.stickyCallbacks.remove(cachedRequest.request);
                        dispatcher.requestProcessors.remove(cachedRequest.request);
                    }
                    break;
                case MSG_CONVERT:
                    CachedRequest cachedRequest2 = (CachedRequest) msg.obj;
                    // Requests whose loader reports isLocal are converted on fastExecutor; all
                    // other requests use slowExecutor.
                    ConvertTask convertTask = new ConvertTask(dispatcher, dispatcher.converter, cachedRequest2);
                    ExecutorService executor;
                    if(cachedRequest2.loader.isLocal()) {
                        executor = dispatcher.fastExecutor;
                    } else {
                        executor = dispatcher.slowExecutor;
                    }
                    convertTask.submit(executor);
                    break;
                default:
                    // Any what code not handled above falls through to the base Handler.
                    super.handleMessage(msg);
                    break;
            }
        }


        @Override
        public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if(msg.obj instanceof CachedRequest) {
                ((CachedRequest)msg.obj).monitor.onMessage("handler_send_" + msg.what);
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    @VisibleForTesting
    final static class MainHandler extends Handler {

        public static final int DELIVER_PAYLOAD = 0x4;
        public static final int DELIVER_EVENT = 0x5;
        private Dispatcher dispatcher;

        public MainHandler(@NonNull Dispatcher dispatcher) {
            super(Looper.getMainLooper());
            this.dispatcher = dispatcher;
        }

        @Override
        @UiThread
        public final void handleMessage(Message msg) {
            if(msg.obj instanceof CachedRequest) {
                ((CachedRequest)msg.obj).monitor.onMessage("main_handler_handle_" + msg.what);
            }

            switch (msg.what) {
                case DELIVER_PAYLOAD:
                    // The monitor calls bracket the delivery step. onFinish stops the idle timer,
                    // onSuccess restarts the step timer, and onProgress records the step once the
                    // callback returns.
                    final CachedRequest cachedRequest = (CachedRequest) msg.obj;

                    cachedRequest.monitor.onFinish();
                    cachedRequest.monitor.onSuccess(NodeType.DELIVER);
                    final ResultCallback2 callback = dispatcher.getCallback(cachedRequest.request);

                    Object pendingResult = cachedRequest.pendingResult;

                    // Cleared on every delivery, so only this delivery's outcome decides whether
                    // later branches close the result.
                    cachedRequest.delivered = false;

                    try {
                        if (callback != null) {
                            final SpongeExceptions exceptions = cachedRequest.exceptions;

                            dispatcher.logger.debug("Delivering result for request %s",
                                                    cachedRequest.request.getTag());
                            // A non-null pendingResult counts as success. Otherwise onError
                            // receives every exception gathered on the request so far.
                            if (pendingResult != null) {
                                callback.onSuccess(pendingResult);
                            } else {
                                callback.onError(exceptions);
                            }

                            // Reached only if the callback returned normally, so a throwing
                            // callback leaves delivered false.
                            cachedRequest.delivered = true;
                        }
                        cachedRequest.monitor.onProgress(NodeType.DELIVER);
                    } catch (Exception e) {
                        final SpongeException cast = SpongeException.from(e);
                        dispatcher.logger.error("Dispatcher", e, "unexpected exception");
                        cachedRequest.monitor.onFailure(NodeType.DELIVER, cast);
                        cachedRequest.setException(cast);
                    }

                    // Restarts the idle timer, then sends the request back through the state
                    // update to choose its next node.
                    cachedRequest.monitor.onRetry();
                    dispatcher.enqueue(cachedRequest);
                    break;
                case DELIVER_EVENT:
                    final CachedRequest<?> req = (CachedRequest<?>) msg.obj;
                    final ResultCallback2 cb = dispatcher.getCallback(req.request);
                    if(cb != null) {
                        cb.onEvent(msg.arg1);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }


        @Override
        public final boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            if(msg.obj instanceof CachedRequest) {
                ((CachedRequest)msg.obj).monitor.onMessage("main_handler_send_" + msg.what);
            }
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
