/*
 * Loads a request's cached value through the runner, optionally checks its bounds, and sets the
 * request's stage from the outcome. The flags given at construction decide whether stale data may
 * come back and whether the bound check runs. Each failure path delivers an event number to the
 * dispatcher, sets a stage and rethrows, so the dispatcher is told before the caller sees the
 * exception.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.CacheIncompleteException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.SpongeException;

/**
 * Task performing the read from cache
 *
 * @param <T> the type of data retrieved
 */
class CacheReadTask<T> extends CacheTask<T> {
    public static final String TAG = CacheReadTask.class.getSimpleName();

    private RequestRunner loader;
    private final int flags; // request flags

    /**
     * Kept as a field rather than a local so onCancelled and the generic handler can close
     * whatever was loaded; it stays null until the load returns.
     */
    private T data = null;

    public CacheReadTask(RequestRunner loader, Dispatcher dispatcher, CachedRequest<T> request, int flags) {
        super(dispatcher, request);
        this.loader = loader;
        this.flags = flags;
    }

    @Override
    public final void executeRequest() {
        final CachedRequest<T> request = this.request;
        final Request3 req = request.request;
        final CacheNode tracer = request.tracer;

        // flag 1 allows stale data, flag 2 skips the consistency checks
        final boolean allowStale = (flags & 1) != 0;
        final boolean skipChecks = (flags & 2) != 0;

        final String key = tracer.key;

        try {
            // actually perform the load
            logger.debug("Loading cache data for %s...", key);

            data = loader.execute(request.loader, tracer, allowStale);

            // The result is stored before the bound check, so it is already set when the check
            // below rejects the data.
            request.setResult(data);

            logger.debug("Found cache data for %s", key);

            if (!skipChecks) {
                boolean consistent = true;

                if (data instanceof Measurable) {
                    Measurable measurableData = (Measurable) data;
                    float high = measurableData.getUpperBound();
                    float low = measurableData.getLowerBound();
                    int end = req.maxAge + req.staleAge;

                    // Rejected only when both the summed ages and the lower bound exceed the upper
                    // bound; e.g. high 10, low 20, maxAge 10 plus staleAge 5 gives end 15, both
                    // tests hold, so the data is inconsistent.
                    if ((end > high) && (low > high)) {
                        consistent = false;
                    }
                }

                if (!consistent) {
                    Closeables.close(data);
                    // This throw is still inside the try, so the CacheIncompleteException handler
                    // below catches it, delivers event 5 and sets the stage to FINISH.
                    throw new CacheIncompleteException(req, ((Measurable) data).getUpperBound(), ((Measurable) data).getLowerBound());
                }
            }

            // when we get here, we consider this state over
            request.state.stage = CachedRequest.Stage.LOOKUP;

        } catch (NoDataFoundException e) {
            logger.debug("Cache data null for %s", key);

            // no data means we can run the network fetch request
            dispatcher.deliverEvent(request, 6);

            request.state.stage = CachedRequest.Stage.FETCH;

            throw e;

        } catch (CacheExpiredException e) {
            logger.debug("Cache data expired for %s", key);

            dispatcher.deliverEvent(request, 2);

            request.state.stage = CachedRequest.Stage.DELIVER_STAGE;

            throw e;

        } catch (CacheIncompleteException e) {
            logger.debug("Cache data incomplete for %s", key);

            dispatcher.deliverEvent(request, 5);

            request.state.stage = CachedRequest.Stage.FINISH;

            throw e;

        } catch (Exception e) {
            // Only exceptions the handlers above do not match arrive here, because an exception
            // rethrown from one catch block is not caught by its siblings.
            Closeables.close(data);

            request.state.stage = CachedRequest.Stage.RESOLVE;

            // other exceptions we can not recover and we just throw
            SpongeException spongeException = SpongeException.from(e);

            logger.error(TAG, e, "Error while loading %s", key);

            throw spongeException;
        }
    }

    @Override
    protected final void onCancelled() {
        Closeables.close(data);
    }

}
