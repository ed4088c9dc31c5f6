package unnamed;

/**
 * A synchro request, as the registry of the synchro requests keeps it; its users in the build call
 * none of its members.
 */
public interface SynchroRequest {
}
