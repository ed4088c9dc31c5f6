/*
 * Builds an Android Handler bound to the given Looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {

    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
