package unnamed;

/**
 * Jukebox equaliser preferences.
 */
public interface EqualiserStore {

    /**
     * Returns the equaliser enabled state.
     *
     * @return {@code true} if the equaliser is enabled.
     */
    boolean isEnabled();

    /**
     * Sets the equaliser enabled / disabled state.
     *
     * @param isEnabled {@code true} to enable the equaliser.
     */
    void setEnabled(boolean isEnabled);

}
