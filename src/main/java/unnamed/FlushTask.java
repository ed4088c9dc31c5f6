/*
 * Runnable that calls flush on the StatsLogger it was built with.
 */
package unnamed;

final class FlushTask implements Runnable {
    final StatsLogger owner;

    FlushTask(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void run() {
        owner.flush();
    }
}
