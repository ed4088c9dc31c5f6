package unnamed;

/**
 * Success callback whose value is ignored; it only writes a debug log.
 */
public final class StatsLogger$4 implements fnt<Boolean> {
    final StatsLogger owner;

    public StatsLogger$4(StatsLogger _this) {
        owner = _this;
    }

    @Override
    public final void a(final Boolean ignored) {
        Logger2.debug();
    }
}
