package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of named threads.
 */
public final class NamedThreadPool extends ThreadPoolExecutor {
    private NamedThreadPool(int core, int max, long keepAlive, TimeUnit unit, String name) {
        super(core, max, keepAlive, unit, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name));
    }

    public static NamedThreadPool create(int core, int max, TimeUnit unit, String name) {
        return new NamedThreadPool(core, max, 1, unit, name);
    }
}
