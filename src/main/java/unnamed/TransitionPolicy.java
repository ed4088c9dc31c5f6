package unnamed;

/**
 * How players pass from one track to the next; carries no settings.
 */
public final class TransitionPolicy {}
