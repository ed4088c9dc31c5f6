/*
 * Creates a named HandlerThread, not yet started; callers must start it.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory {
    public static HandlerThread create(String name) {
        return new HandlerThread(name);
    }

}
