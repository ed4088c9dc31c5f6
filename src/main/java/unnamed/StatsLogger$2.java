package unnamed;

/**
 * Success callback whose value is ignored; it only writes a debug log.
 */
final class StatsLogger$2 implements fnt<Boolean> {
    final StatsLogger owner;

    StatsLogger$2(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void a(final Boolean ignored) {
        Logger2.debug();
    }
}
