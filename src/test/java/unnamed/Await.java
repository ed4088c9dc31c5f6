package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * For tests: the app works on threads of its own and hands its results on through the main looper,
 * so a test waits for what it expects while the looper runs.
 */
public final class Await {
    private Await() {
    }

    /** Runs the main looper's due messages every 10 ms until the condition holds, for 10 seconds at the most, and asserts that it holds. */
    public static void await(BooleanSupplier condition) {
        assertTrue(idleUntil(condition));
    }

    /** Runs the main looper's due messages every 10 ms until the condition holds, for 10 seconds at the most; whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return until(10000, ShadowLooper::idleMainLooper, condition);
    }

    /** As idleUntil, the main looper's clock moving on by clockMs each time (10 ms: as fast as real time). */
    public static boolean idleUntil(long clockMs, BooleanSupplier condition) {
        return until(10000, () -> ShadowLooper.idleMainLooper(clockMs, TimeUnit.MILLISECONDS), condition);
    }

    /** Runs the step, then lets the app's threads work for 10 ms, until the condition holds, for the given time at the most; whether it holds. */
    public static boolean until(long ms, Runnable step, BooleanSupplier condition) {
        for (long waited = 0; waited < ms && !condition.getAsBoolean(); waited += 10) {
            step.run();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }
}
