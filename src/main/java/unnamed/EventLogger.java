package unnamed;

/**
 * The log that the players' events go to; carries no settings.
 */
public final class EventLogger {}
