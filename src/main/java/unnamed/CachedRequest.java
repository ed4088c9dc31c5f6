package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * Wrapper to work with the {@link Request3} and keep track of loading and caching context.
 * Also is {@link Comparable} by request priority.
 * @param <T> the type of result this request will have, equals the one from the {@link Request3}
 */
final class CachedRequest<T> implements Comparable {

    Request3<T> request;
    RequestState state;
    Response response;
    Loader2<Response, T> loader;
    CacheNode tracer;
    RequestCallback monitor;
    T result;
    boolean delivered = false;
    @NonNull
    final SpongeExceptions exceptions;
    private String key;
    Object pendingResult;
    private NetworkPolicy cacheKey;

    private CachedRequest(@NonNull Request3<T> request, @NonNull Loader2<Response, T> loader,
                         @NonNull NetworkPolicy cacheKey, @NonNull CacheNode tracer,
                         @NonNull RequestCallback monitor) {
        this.loader = loader;
        this.request = request;
        this.cacheKey = cacheKey;
        // The state holds this same policy object, so when the dispatcher moves the policy's cache
        // tree, getLoadType changes with it.
        this.state = new RequestState(cacheKey);
        this.tracer = tracer;
        this.monitor = monitor;
        this.key = request.getTag();
        this.exceptions = new SpongeExceptions();
    }


    /**
     * Create a new {@code CachedRequest} from a {@link Request3}
     * @param request request to wrap
     * @param factory factory to create a quality monitor
     * @param <T> request type
     * @return the wrapped request
     */
    public static <T> CachedRequest<T> create(@NonNull Request3<T> request, @NonNull RequestCallbackFactory factory){
        // The request's parser serves as the loader, and its cache policy and cache info are used
        // directly rather than copied here.
        return new CachedRequest<>(request, request.getParser(), request.cachePolicy,
                                          request.getCacheInfo(), factory.createCallback(request));
    }

    /**
     * Closes the response, result and pending result quietly. The fields stay set, so callers
     * check delivered first to avoid closing a result a callback already holds.
     */
    public final void recycle() {
        Closeables.closeQuietly(response, result, pendingResult);
    }

    /**
     * Both results are cleared so a later delivery takes the error path. Exceptions accumulate
     * rather than replace earlier ones.
     */
    public final void setException(@NonNull SpongeException exception) {
        this.result = null;
        this.pendingResult = null;
        exceptions.addException(exception);
    }

    /**
     * Also sets the pending result, because delivery reads pendingResult even when no transform
     * step ran.
     */
    public final void setResult(@Nullable T result) {
        this.result = result;
        this.pendingResult = result;
    }

    @Override
    public final int compareTo(Object another) {
        // Casting null succeeds, so a null argument reaches the check below and compares as 1.
        CachedRequest<?> task = (CachedRequest<?>) another;
        if(null == task) {
            return 1;
        }
        return this.request.comparePriority(task.request);
    }

    @Override
    public final String toString() {
        return "CachedRequest{mRequest=" + request.getPath() + '}';
    }

    /**
     * Holds the current loading context of this request.
     */
    final class RequestState {

        @NonNull
        public final NodeType getLoadType() {
            // The load type is the type of the current node in the policy's cache tree, which
            // moves on each state update.
            return cacheSettings.cacheTree.type;
        }

        int priority = Priority.LOW_PRIORITY;
        /**
         * Boxed, so null means "not decided yet", distinct from false, when filters inspect the
         * state.
         */
        Boolean cacheRead, cacheWrite;
        int stage = Stage.RESOLVE;
        NetworkPolicy cacheSettings;

        public RequestState(@NonNull NetworkPolicy cacheSettings) {
            this.cacheSettings =  cacheSettings;
        }


        public final void setCacheRead(boolean b) {
            cacheRead = b;
        }

        public final void setCacheWrite(boolean b){
            cacheWrite = b;
        }
    }

    public static final class Priority {
        public static final int LOW_PRIORITY = 1;
        public static final int NORMAL_PRIORITY = 2;
        public static final int HIGH_PRIORITY = 3;
        public static final int IMMEDIATE_PRIORITY = 4;

        private static final int[] PRIORITY_VALUES = {
                LOW_PRIORITY, NORMAL_PRIORITY, HIGH_PRIORITY, IMMEDIATE_PRIORITY
        };
    }

    public static final class Stage {

        public static final int RESOLVE = 1;
        public static final int LOOKUP = 2;
        public static final int FETCH = 3;
        public static final int DELIVER_STAGE = 4;
        public static final int FINISH = 5;

        private static final int[] STAGE_VALUES = {
                RESOLVE, LOOKUP, FETCH, DELIVER_STAGE, FINISH
        };
    }
}
