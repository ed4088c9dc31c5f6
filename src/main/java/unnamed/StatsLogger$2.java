package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Success callback whose value is ignored; it only writes a debug log.
 */
final class StatsLogger$2 implements Consumer<Boolean> {
    final StatsLogger owner;

    StatsLogger$2(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Boolean ignored) {
        Logger2.debug();
    }
}
