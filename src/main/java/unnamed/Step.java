/*
 * Unit of playback work. run reports to the sink given a reason code, a play flag and a mode, and
 * reset stops the work.
 */
package unnamed;

import android.support.annotation.NonNull;

public interface Step<C extends PlayRequest> {

    @NonNull
    Constraint getConstraint();

    void run(@NonNull TrackListener sink, int reason, boolean shouldPlay, int mode);

    void reset();

    @NonNull
    C getTarget();
}
