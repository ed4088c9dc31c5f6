package unnamed;

/**
 * The status of the logged-in user's account, as the licence check reports it; the user that the
 * session holds is one.
 */
public interface StatusEvent {
}
