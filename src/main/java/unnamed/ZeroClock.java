/*
 * Clock that always reports time 0 and ignores every setTime call.
 */
package unnamed;

final class ZeroClock implements SettableClock {

    @Override
    public final long getTime() {
        return 0;
    }

    @Override
    public final void setTime(long ms) {
        // NOOP
    }
}
