/*
 * Runnable that posts the scheduler's active pending log if it has not started or its elapsed time
 * has reached the minimum interval. It then records the flush and schedules the flush runnable
 * again.
 */
package unnamed;

import android.os.SystemClock;

final class LogSchedulerTask implements Runnable {
    final LogScheduler scheduler;

    LogSchedulerTask(LogScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override public final void run() {
        LogScheduler.tick();

        Logger2.debug();
        LogScheduler current = scheduler;
        assert current.currentKey != null;

        if (current.activeKey != null) {
            PendingLog log = current.pendingLogs.get(current.activeKey);
            // A log that was never started is posted at once; a started one waits until elapsedMs
            // reaches minIntervalMs.
            if (!log.started || log.elapsedMs >= LogScheduler.minIntervalMs) {
                if (!log.started) {
                    log.start();
                }

                current.poster.post(log, LicenceManager.getContext());

                int batchSize = current.batchSizeSource.getBatchSize();
                Logger2.debug();
                log.lastFlushTime = SystemClock.elapsedRealtime();
                log.elapsedMs = 0L;
                log.batchSize = batchSize;

                Logger2.info();
                // Removing before posting leaves one pending flushRunnable, so each run pushes the
                // next flush back by delayMs.
                current.handler.removeCallbacks(current.flushRunnable);
                current.handler.postDelayed(current.flushRunnable, LogScheduler.delayMs);
            }
        }
    }
}
