package unnamed;

/**
 * The owner of a {@link ServiceMessenger}, which the messenger is created for.
 */
public interface ServiceMessengerCallbacks {
}
