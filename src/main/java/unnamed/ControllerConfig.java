package unnamed;

/**
 * What a player controller is set up with, handed to {@link ControllerFactory}; its users call
 * none of its members.
 */
public interface ControllerConfig {
}
