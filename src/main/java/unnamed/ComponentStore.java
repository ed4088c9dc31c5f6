package unnamed;

/**
 * Keeps the components of a screen under their names for as long as the screen lives.
 */
public interface ComponentStore {
    void put(String name, Object component);

    Object get(String name);
}
