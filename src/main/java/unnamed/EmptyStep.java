/*
 * Step that does nothing when run or reset, so its sink never receives an event. It only reports
 * its target and a constraint that always returns 0.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class EmptyStep implements Step<PlayRequest> {

    @NonNull
    private final PlayRequest target;

    public EmptyStep(@NonNull PlayRequest target) {
        this.target = target;
    }

    @Override
    @NonNull
    public Constraint getConstraint() {
        return new NoOpConstraint();
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        // no-op
    }

    @Override
    public void reset() {
        // no-op
    }

    @Override
    @NonNull
    public PlayRequest getTarget() {
        return target;
    }
}
