package unnamed;

/**
 * The tracker that an artist's fan group display is reported for: OnDisplayCallable builds its
 * onDisplay payload. Holds no state.
 */
public final class DisplayTracker {
}
