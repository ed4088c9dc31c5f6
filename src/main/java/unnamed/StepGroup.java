/*
 * Runs every child with the same sink and arguments in array order, so the sink may get one event
 * per child. reset reaches every child. The constraint and target are the ones given at
 * construction, not taken from the children.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class StepGroup implements Step {

    @NonNull
    private final CompositeTrack config;
    @NonNull
    private final Constraint constraint;
    @NonNull
    private final Step[] steps;

    public StepGroup(@NonNull CompositeTrack config, @NonNull Constraint constraint, @NonNull Step... steps) {
        this.config = config;
        this.constraint = constraint;
        this.steps = steps;
    }

    @Override
    @NonNull
    public Constraint getConstraint() {
        return constraint;
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        for (Step step : steps) {
            step.run(sink, reason, shouldPlay, mode);
        }
    }

    @Override
    public void reset() {
        for (Step step : steps) {
            step.reset();
        }
    }

    @Override
    @NonNull
    public PlayRequest getTarget() {
        return config;
    }
}
