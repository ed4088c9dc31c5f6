package unnamed;

/**
 * Loads an ad; its listener hears how the load ended.
 */
public interface AdLoader {
    void load();
}
