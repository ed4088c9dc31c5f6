/*
 * Runs download tasks on a fixed pool of cacheLocator.maxThreads threads, named and prioritised
 * from the locator. Waiting tasks sit in a priority queue, so DownloadTask.compareTo, not arrival
 * order, picks the next one. After each task ends, a DownloadTask is reported to TaskRegistry, and
 * idle listeners are told once no task is waiting; purge runs the same check. The entry store,
 * task tracker, connection factory and reporter are created or given once, in the constructor.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.legacy.cache.download.DownloadRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DownloadExecutor extends ThreadPoolExecutor {

  // Managers  **********************************************************************************
  @NonNull
  final HttpConnectionFactory connectionFactory;

  @NonNull
  final CacheLocator cacheLocator;

  @NonNull
  final StreamingStatsReporter reporter;

  @NonNull
  final DatabaseController.EntryStore entryStore;

  @NonNull
  final TaskRegistry.TaskTracker taskTracker;

  // Misc Attributes  ***************************************************************************
  private final List<IdleListener> idleListeners = new ArrayList<>();

  // Constructor  *******************************************************************************
  public DownloadExecutor(@NonNull CacheLocator cacheLocator, @NonNull StreamingStatsReporter reporter) {
    // maxThreads threads: the queue is unbounded, so the pool never grows past its core size.
    super(cacheLocator.maxThreads, cacheLocator.maxThreads, 60L, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
            new ThreadFactory() {
              @Override
              public final Thread newThread(Runnable r) {
                final Thread t = new Thread(r, "DwnldMgr");
                // Thread.setPriority throws IllegalArgumentException for a value outside the
                // platform's allowed range.
                t.setPriority(cacheLocator.threadPriority);
                return t;
              }
            });
    this.entryStore = new DatabaseController.DatabaseEntryStore();
    this.taskTracker = new TaskRegistry.TaskTrackerImpl();
    this.connectionFactory = new DefaultHttpConnectionFactory();

    this.cacheLocator = cacheLocator;
    this.reporter = reporter;
  }

  private void notifyIdle() {
    for (IdleListener listener : idleListeners) {
      listener.onIdle();
    }
  }

  // ThreadPoolExecutor  ************************************************************************

  @Override
  protected final void afterExecute(Runnable r, Throwable t) {
    super.afterExecute(r, t);
    if (t != null) {
      // there was an exception in the download
      t.printStackTrace();
    }
    // isAssignableFrom also matches subclasses; other runnables are not reported to the registry.
    if (DownloadTask.class.isAssignableFrom(r.getClass())) {
      TaskRegistry.onFinished((DownloadTask) r);
    }

    // An empty queue means nothing is waiting, though other threads may still be running tasks.
    if (this.getQueue().isEmpty()) {
      notifyIdle();
    }
  }

  @Override
  public final void purge() {
    // Removing cancelled tasks can empty the queue, so the idle check is repeated here.
    super.purge();
    if (this.getQueue().isEmpty()) {
      notifyIdle();
    }
  }

  public static class DownloadTask<T> extends FutureTask<T> implements Comparable {

    final DownloadRunnable runnable;
    /**
     * The value that get returns once the runnable completes normally.
     */
    final T result;
    public DownloadTask(DownloadRunnable runnable, T result) {
      super(runnable, result);
      this.runnable = runnable;
      this.result = result;
    }

    // Object  ********************************************************************************

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      // Marks the runnable cancelled as well as cancelling the future, but only when interrupting
      // is allowed.
      if (mayInterruptIfRunning) {
        Logger2.info();
        runnable.cancelled = true;
      }
      return super.cancel(mayInterruptIfRunning);
    }

    // Comparable  ****************************************************************************

    @Override
    public int compareTo(Object another) {
      // A task that is not a DownloadTask throws ClassCastException here.
      DownloadTask o = (DownloadTask) another;
      if (this == o) {
        return 0;
      }

      // A missing task or runnable sorts after this one: -1 puts this task first.
      if (o == null || o.runnable == null) {
        return -1;
      }

      if (this.runnable == null) {
        return 1;
      }

      // With both runnables present, they decide the order between the entries.
      return this.runnable.compareEntries(o.runnable);
    }
  }
}
