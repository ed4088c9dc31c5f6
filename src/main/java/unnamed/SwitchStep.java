/*
 * Chooses one of two steps by reason. Reason 4 runs the second step and any other reason runs the
 * first. reset resets both, the target is the first step's target, and the constraint is the one
 * passed in.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class SwitchStep<C extends PlayRequest, F extends PlayRequest> implements Step<C> {

    private final int switchType;
    @NonNull
    private final Step<C> first;
    @NonNull
    private final Step<F> second;
    @NonNull
    private final CompositeAudioSource constraint;

    public SwitchStep(@NonNull Step<C> first, @NonNull Step<F> second, @NonNull CompositeAudioSource constraint) {
        this.first = first;
        this.second = second;
        this.constraint = constraint;
        // Fixed at 4, the same reason for which AbstractFetchStep builds a cleared snapshot.
        this.switchType = 4;
    }

    @Override
    @NonNull
    public Constraint getConstraint() {
        return constraint;
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        if (reason == switchType) {
            second.run(sink, reason, shouldPlay, mode);
        } else {
            first.run(sink, reason, shouldPlay, mode);
        }
    }

    @Override
    public void reset() {
        first.reset();
        second.reset();
    }

    @Override
    @NonNull
    public C getTarget() {
        return first.getTarget();
    }
}
