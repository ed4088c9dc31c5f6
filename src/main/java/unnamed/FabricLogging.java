package unnamed;

import android.util.Log;

/**
 * The crash reporter's log: its lines go to the device's log.
 */
final class FabricLogging {
    private static final FabricLogging logger = new FabricLogging();

    static FabricLogging getLogger() {
        return logger;
    }

    final void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
