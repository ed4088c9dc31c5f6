package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Where delayed tasks run: the main thread. */
public final class TaskExecutors {
    private TaskExecutors() {
    }

    public static Handler getDefault() {
        return new Handler(Looper.getMainLooper());
    }
}
