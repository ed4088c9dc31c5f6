package unnamed;

/**
 * An entry of the synchro data store; its users in the build call none of its members.
 */
public interface SynchroEntry {
}
