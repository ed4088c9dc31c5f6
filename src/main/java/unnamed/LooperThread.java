package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

/**
 * Represents an execution worker thread associated with a specialized message {@link android.os.Looper}.
 * <p>
 * The thread is started lazily when its {@link Looper} is first requested.
 */
public final class LooperThread {

    boolean daemon;
    @NonNull
    final HandlerThread thread;

    /**
     * Creates a new LooperThread object
     *
     * @param daemon the daemon flag of the worker thread
     * @param type   the thread name
     */
    public LooperThread(final boolean daemon, @NonNull final String type) {
        this.daemon = daemon;
        this.thread = new HandlerThread(type);
    }

    /**
     * Creates a {@link Handler} tied to the given {@link Looper}
     *
     * @return a new {@link Handler} object
     */
    @NonNull
    static Handler createHandler(@NonNull Looper looper) {
        return new Handler(looper);
    }

    /**
     * Lazy getter of the {@link HandlerThread} looper
     * <p>
     * Ensure that {@link HandlerThread} is started before calling
     * {@link HandlerThread#getLooper()}
     *
     * @return the {@link HandlerThread} {@link Looper}
     */
    @NonNull
    final Looper getLooper() {
        // A HandlerThread can be started only once; starting it again throws
        // IllegalThreadStateException, so it starts only when not alive.
        if (!thread.isAlive()) {
            thread.start();
        }
        // getLooper() blocks until the started thread has prepared its looper.
        return thread.getLooper();
    }
}
