package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

/**
 * Interface that defines a task to run a request.
 */
public interface RequestRunner {

    /**
     * Run the given request
     * @param runner the loader task. Must not be null as it will run the request
     * @param requestInfo the {@link CacheNode} to determine the behaviour of the task
     * @param bypass bypass flag handed to the runner
     * @return the result of the request
     */
    @WorkerThread @NonNull <T> T execute(@NonNull Loader2<Response, T> runner,
                                         @NonNull CacheNode requestInfo, boolean bypass);

    /**
     * Run the given request and return the result as a String.
     * @param runner the loader task. Must not be null as it will run the request
     * @param requestInfo the {@link CacheNode} to determine the behaviour of the task
     * @return the raw result of the request
     */
    @WorkerThread
    String executeSimple(@NonNull Loader2 runner, @NonNull CacheNode requestInfo);
}
