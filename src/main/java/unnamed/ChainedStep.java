/*
 * Runs its child steps one at a time and moves to the next child whenever the current one reports
 * an empty queue. Every non-empty result, track change and finish is forwarded to the listener
 * given to run. The child index is kept across runs, while the retry count starts again with each
 * run.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ChainedStep implements Step, TrackListener {

    /**
     * Index of the child to run next. It wraps around and is not reset by run, so a later run
     * starts at the child that last took over.
     */
    private int index;
    @NonNull
    private final CompositeTrack config;
    @NonNull
    private final Constraint constraint;
    @NonNull
    private final Step[] steps;
    @Nullable
    private TrackListener listener;
    /**
     * Fallbacks made in the current run. It caps the retries at the number of children.
     */
    private int attempts = 0;

    public ChainedStep(@NonNull CompositeTrack config, @NonNull Constraint constraint, @NonNull Step... steps) {
        this.config = config;
        this.constraint = constraint;
        this.steps = steps;
        this.index = 0;
    }

    @NonNull
    @Override
    public Constraint getConstraint() {
        return this.constraint;
    }

    @Override
    public void onTrackEvent(@NonNull ItemSource<ContentItem> queue, @NonNull PlayableItem source, @NonNull QueueSnapshot spec, boolean shouldPlay) {
        // Until run has stored a listener, results from children are dropped.
        if (listener == null) {
            return;
        }

        if (!queue.isEmpty()) {
            listener.onTrackEvent(queue, source, spec, shouldPlay);
        } else {
            // An empty result moves to the next child, wrapping around. With three children and
            // index 2, index becomes 0. That child is then run with reason 5 and the snapshot's
            // mode.
            index = (index + 1) % steps.length;

            if (attempts >= steps.length) {
                return;
            }

            ++attempts;
            dispatch(5, shouldPlay, spec.mode);
        }
    }

    private void dispatch(int reason, boolean shouldPlay, int mode) {
        // With no children, nothing is dispatched.
        if (steps.length > 0 && index < steps.length) {
            Step<?> step = steps[index];
            step.run(this, reason, shouldPlay, mode);
        }
    }

    @Override
    public void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode) {
        // The sink is stored before dispatch because children report back through this object's
        // onTrackEvent, which ignores results while the listener is null.
        this.listener = sink;
        this.attempts = 0;
        dispatch(reason, shouldPlay, mode);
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

    @Override
    public void onTrackChanged(ContentItem newTrack) {
        if (listener != null) {
            listener.onTrackChanged(newTrack);
        }
    }

    @Override
    public void onFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }
}
