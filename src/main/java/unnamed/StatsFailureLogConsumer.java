package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error callback that hands the throwable to the error log and nothing else.
 */
public final class StatsFailureLogConsumer implements Consumer<Throwable> {
    final StatsLogger owner;

    public StatsFailureLogConsumer(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Throwable throwable) {
        Logger2.error(throwable);
    }
}
