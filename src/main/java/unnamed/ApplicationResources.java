package unnamed;

/**
 * The app's localised texts, looked up by key.
 */
public final class ApplicationResources {
    public final String getString(String key) {
        return StringResources.getString(key);
    }
}
