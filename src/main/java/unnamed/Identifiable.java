package unnamed;

/** Objects implementing this interface provide a key */
public interface Identifiable {
    /**
     * Returns the key that identifies this object.
     */
    String getKey();
}
