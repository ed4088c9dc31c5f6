package unnamed;

/**
 * Defines how to update the enabled status of components.
 */
public interface EnabledListener {
    /**
     * Notifies the enabled state has changed.
     *
     * @param enabled {@code true} if the component is enabled.
     *                {@code false} otherwise.
     */
    void onEnabledChanged(boolean enabled);
}
