package unnamed;

/**
 * The app's localised texts, looked up by key.
 */
public final class ApplicationResources {
    public final String getString(String key) {
        return StringResources.getString(key);
    }

    /** The text of the key, formatted with the arguments. */
    public final String getString(String key, Object[] args) {
        return StringResources.get(key, args);
    }
}
