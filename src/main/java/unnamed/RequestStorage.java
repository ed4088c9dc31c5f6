package unnamed;

/**
 * The storage of one request registry: each registry is made with a fresh one.
 */
public final class RequestStorage {
}
