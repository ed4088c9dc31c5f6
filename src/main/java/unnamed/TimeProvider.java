package unnamed;

/**
 * The time that the player's reports are stamped with, in milliseconds.
 */
public interface TimeProvider {
    long now();
}
