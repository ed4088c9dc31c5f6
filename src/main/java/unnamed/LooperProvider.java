package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public final class LooperProvider {

    /**
     * The looper of a started thread; waits until the thread has made it.
     */
    public static Looper getLooper(HandlerThread thread) {
        return thread.getLooper();
    }
}
