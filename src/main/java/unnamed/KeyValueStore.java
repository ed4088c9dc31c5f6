package unnamed;

import android.content.Context;

/**
 * KeyValueStore
 * <P>
 * Describes generic interface for storing key value pairs.
 */
public interface KeyValueStore {
    /**
     * Checks for support.
     *
     * @param context an Android {@link Context}.
     * @return true if supported, false otherwise.
     */
    boolean isSupported(Context context);

    /**
     * Checks if contains.
     *
     * @param key the key.
     * @return true if contained, false otherwise.
     */
    boolean contains(String key);

    /**
     * Gets a string.
     *
     * @param key          the key.
     * @param defaultValue the default value.
     * @return the value.
     */
    String getString(String key, String defaultValue);

    /**
     * Gets a string array.
     *
     * @param key the key.
     * @return the string array.
     */
    String[] getStringArray(String key);

    /**
     * Stores a string.
     *
     * @param key   the key.
     * @param value the value.
     */
    void putString(String key, String value);

    /**
     * Stores a string array.
     *
     * @param key   the key.
     * @param value the value.
     */
    void putStringArray(String key, String[] value);

    /**
     * Clears the store.
     */
    void clear();

    /**
     * Removes an entry.
     *
     * @param key the key to remove.
     */
    void remove(String key);
}
