package unnamed;

import android.os.SystemClock;

/**
 * The clock that a reader of track data times its retries with: time since boot, which no
 * change of the wall clock moves.
 */
public final class ReadBuffer implements TimeProvider {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
