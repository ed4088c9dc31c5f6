package unnamed;

/**
 * An event of the live services, posted on the app's event bus for the screens that show it.
 */
public abstract class LiveEvent {
}
