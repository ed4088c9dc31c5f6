package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error callback that hands the throwable to the error log and nothing else.
 */
public final class StatsLogger$5 implements Consumer<Throwable> {
    final StatsLogger owner;

    public StatsLogger$5(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Throwable throwable) {
        Logger2.error(throwable);
    }
}
