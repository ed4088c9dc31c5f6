package unnamed;

/**
 * A query listener to extend (the search's own).
 */
public abstract class SimpleQueryListener implements QueryListener {
}
