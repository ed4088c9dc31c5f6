package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Success callback whose value is ignored; it only writes a debug log.
 */
final class StatsSuccessDebugConsumer implements Consumer<Boolean> {
    final StatsLogger owner;

    StatsSuccessDebugConsumer(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void accept(final Boolean ignored) {
        Logger2.debug();
    }
}
