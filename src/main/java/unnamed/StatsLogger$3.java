package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error callback that hands the throwable to the error log and nothing else.
 */
final class StatsLogger$3 implements Consumer<Throwable> {
    final StatsLogger owner;

    StatsLogger$3(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Throwable throwable) {
        Logger2.error(throwable);
    }
}
