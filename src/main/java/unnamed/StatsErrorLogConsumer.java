package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error callback that hands the throwable to the error log and nothing else.
 */
final class StatsErrorLogConsumer implements Consumer<Throwable> {
    final StatsLogger owner;

    StatsErrorLogConsumer(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Throwable throwable) {
        Logger2.error(throwable);
    }
}
