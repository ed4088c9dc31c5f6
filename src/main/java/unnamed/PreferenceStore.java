package unnamed;

/**
 * The stored preferences that a title resolver is given. Holds no state of its own.
 */
public interface PreferenceStore {
}
