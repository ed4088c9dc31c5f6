package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * A task of the request manager, run once on one of its executors.
 */
public interface PriorityTask<T> extends Runnable {
    int getPriority();

    void submit(ExecutorService executorService);

    long getTaskId();

    Object getKey();
}
